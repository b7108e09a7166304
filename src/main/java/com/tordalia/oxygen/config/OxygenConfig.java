/*
 * Holds one global on/off flag, which is false until something sets it.
 */
package com.tordalia.oxygen.config;

public class OxygenConfig {
	public static boolean enabled;
}
