/*
 * Opens the private "settings" preferences file once and exposes it for callers to read and edit
 * directly.
 */
package com.tordalia.app.store;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings, kept apart from the user's data. */
public class SettingsStore {
	public final SharedPreferences preferences;

	public SettingsStore(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
}
