/*
 * Message type codes in a fixed order; getTypes returns the shared array itself, so a change made
 * by one caller is seen by all.
 */
package com.tordalia.app.ui.activity.message;

public class MessageTypes {
	/** The server's message type codes, in the order of a push message's "number" counts. */
	private static final Integer[] TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 31, 32};

	public static Integer[] getTypes() {
		return TYPES;
	}
}
