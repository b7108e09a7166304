/*
 * Only replies whose success flag is true are ever wrapped in one.
 */
package com.tordalia.app.net;

import org.json.JSONObject;

/** A server reply, handed to BaseFragment.uiSuccess under the name its request was posted with. */
public class OFNetMessage {
	public String threadName;
	public JSONObject result;
}
