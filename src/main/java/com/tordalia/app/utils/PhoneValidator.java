/*
 * Checks a mobile number before it is sent anywhere.
 */
package com.tordalia.app.utils;

public class PhoneValidator {
	/** A mainland mobile number: 1, then 3 to 9, then nine digits. */
	public static boolean isValid(String mobile) {
		// matches must fit the whole string, so an 11-digit number starting 12 fails.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}
}
