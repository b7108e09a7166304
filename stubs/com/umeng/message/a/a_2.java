/*
 * Extras start out as an empty map.
 */
package com.umeng.message.a;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the push SDK's message: u holds its custom extras. */
public class a_2 {
	public Map<String, String> u = new HashMap<String, String>();
}
