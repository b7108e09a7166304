/*
 * One shared agent keeps the registered click handler and a token for this install.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push service's SDK, which is not served here. It keeps the click handler that
 * the app registers, so that a run can hand it a message as the push service does on a click, and
 * gives this install a device token of its own. It shows no notifications, so their settings are
 * taken and not kept.
 */
public class PushAgent {
	private static PushAgent instance;

	private final Context context;
	private UmengNotificationClickHandler notificationClickHandler;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
	}

	public void setMuteDurationSeconds(int seconds) {
	}

	public void setMergeNotificaiton(boolean merge) {
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}

	/** The device token of this install, made on first use and kept in the stand-in's preferences. */
	public String getRegistrationId() {
		SharedPreferences preferences = context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
		String token = preferences.getString("token", null);
		if (token == null) {
			// The SDK gets its token from the push service, but this stub makes a random UUID
			// locally and strips the dashes.
			token = UUID.randomUUID().toString().replace("-", "");
			preferences.edit().putString("token", token).commit();
		}
		return token;
	}
}
