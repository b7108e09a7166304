/*
 * Drives the push click handler directly with a message carrying msgType and number extras. It
 * then checks which activity the click starts and that the type extra is passed on. It also checks
 * that the started screen can be built, and how the unread counts and the broadcast come out.
 */
package com.tordalia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordalia.app.ui.activity.InsureSOSMapActivity;
import com.tordalia.app.ui.activity.MessageListActivity;
import com.tordalia.app.ui.activity.SosPositionListActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.a.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);

	/** Clicks a notification with these extras, as the push service does, and returns the screen it opened. */
	private Intent click(String msgType, String number) throws Exception {
		// Clears the counts so every click starts from zero.
		MyApplication.unreadCounts.clear();
		a_2 msg = new a_2();
		msg.u.put("msgType", msgType);
		msg.u.put("number", number);
		PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
		Intent opened = shadowApp.getNextStartedActivity();
		assertEquals(msgType, opened.getStringExtra("msgType"));
		// Building the started activity with its own intent shows that the screen really starts
		// with these extras.
		Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
		return opened;
	}

	@Test
	public void clickOpensScreenByTypeAndCountsUnread() throws Exception {
		// Types 31 and 32 open their own screens and send no broadcast, even when a number list is
		// given.
		assertEquals(SosPositionListActivity.class.getName(), click("31", null).getComponent().getClassName());
		assertEquals(InsureSOSMapActivity.class.getName(), click("32", "0,0,0,0,0,0,0,0,0,0").getComponent().getClassName());
		assertEquals(0, shadowApp.getBroadcastIntents().size());

		// An ordinary type opens the message list. With counts 1 to 10, the test expects an unread
		// total of 44 and one broadcast carrying the app's message receiver action.
		assertEquals(MessageListActivity.class.getName(), click("5", "1,2,3,4,5,6,7,8,9,10").getComponent().getClassName());
		assertEquals(44, MyApplication.getUnreadTotal());
		assertEquals("com.tordalia.msg.receiver", shadowApp.getBroadcastIntents().get(0).getAction());
	}
}
