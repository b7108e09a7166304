/*
 * Copies the application's cache directory into MyApplication.cacheDir, for code that reads it
 * statically.
 */
package com.tordalia.app.init;

import android.app.Application;

import com.tordalia.app.MyApplication;

public class AppInitializer {
	public static void initialize(Application application) {
		MyApplication.cacheDir = application.getCacheDir();
	}
}
