/*
 * Static helpers that identify the device by its Android ID, its manufacturer and model, and the
 * push agent's registration id. A blank-string check sits alongside them.
 */
package com.tordalia.app.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.umeng.message.PushAgent;

public class DeviceInfo {
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceName(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getDeviceToken(Context context) {
		return PushAgent.getInstance(context).getRegistrationId();
	}

	/**
	 * True for null, for empty text and for text of only whitespace.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
