/*
 * Subclasses override dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

/** Stand-in for the push SDK's click handler: the push service hands it the clicked message. */
public class UmengNotificationClickHandler {
	public void dealWithCustomAction(Context context, a_2 msg) {
	}
}
