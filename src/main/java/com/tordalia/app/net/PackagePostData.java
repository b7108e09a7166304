/*
 * Each public method picks a server method name and the fields that method changes. The private
 * body helper turns them into a flat JSON object string, and every body carries the user name.
 */
package com.tordalia.app.net;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON body of each request; "method" names the change the server applies. */
public class PackagePostData {
	/**
	 * Keys and values alternate, so the arguments must come in pairs: a key at an even index and
	 * its value right after it. A null value leaves the key out, because JSONObject.put with null
	 * removes the mapping.
	 */
	private static String body(String method, String... keysAndValues) {
		JSONObject json = new JSONObject();
		try {
			json.put("method", method);
			for (int i = 0; i < keysAndValues.length; i += 2) {
				json.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			// Rethrown unchecked so that every builder can return a String without a throws
			// clause.
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	public static String changePassword(String userName, String oldPassword, String newPassword) {
		return body("changePassword", "userName", userName, "oldPassword", oldPassword, "newPassword", newPassword);
	}

	public static String updateUserInfoMobile(String userName, String mobile) {
		return body("updateUserInfo", "userName", userName, "mobile", mobile);
	}

	/**
	 * The parameters come province, city, user, but the body lists the user name first, as the
	 * other builders do.
	 */
	public static String updateUserInfoCity(String provinceId, String cityId, String userName) {
		return body("updateUserInfo", "userName", userName, "provinceId", provinceId, "cityId", cityId);
	}

	public static String updateUserInfoBrithDay(String userName, String birthday) {
		return body("updateUserInfo", "userName", userName, "birthday", birthday);
	}
}
