/*
 * Runs UserSettingActivity against a local SaasServer with the stored user name set, and drives
 * each settings form end to end. For each form it types or picks a value, taps the form's button
 * and waits for the result toast. It then checks both the server's account and the stored
 * preferences.
 */
package com.tordalia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.store.CarListStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import saas.SaasServer;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
	private SaasServer server;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = new SaasServer(0);
		server.addUser("alice", "secret1");
		// Set before the activity posts anything, so every request reaches the test server.
		MyApplication.baseUrl = server.url() + "/saasapi";
		MyApplication.saasApiUrl = MyApplication.baseUrl + "/saasapi";
		// Only the user name is stored, and the requests name the account by it.
		CarListStore.getPreferences(app).edit().putString("userName", "alice").commit();
		// onCreate reruns so the application reloads the preferences just written.
		app.onCreate();
		activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the view and waits for the toast that tells how it ended. */
	private String tap(int id) throws InterruptedException {
		// Cleared first, so an older toast can't be taken for this tap's result.
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		// netPost replies from a background thread through the main looper. The loop keeps idling
		// the looper, up to 500 rounds of 10 ms, until a toast appears, and returns null if none
		// does.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private String stored(String key) {
		return CarListStore.getPreferences(app).getString(key, null);
	}

	@Test
	public void changePassword() throws Exception {
		type(R.id.oldPassword, "secret1");
		type(R.id.newPassword, "secret2");
		type(R.id.confirmPasswrod, "secret2");
		assertEquals(activity.getString(R.string.change_password_success), tap(R.id.passwordsbutton));
		// The server's stored password shows the change reached the server, not just that a toast
		// appeared.
		assertEquals("secret2", server.account("alice").get("password"));
	}

	@Test
	public void wrongOldPasswordIsRefused() throws Exception {
		type(R.id.oldPassword, "secret0");
		type(R.id.newPassword, "secret2");
		type(R.id.confirmPasswrod, "secret2");
		// On refusal the toast shows the server's message text, and the old password stays.
		assertEquals("wrong old password", tap(R.id.passwordsbutton));
		assertEquals("secret1", server.account("alice").get("password"));
	}

	@Test
	public void changeMobile() throws Exception {
		type(R.id.mobile, "13912345678");
		assertEquals(activity.getString(R.string.bindMobile_success), tap(R.id.mobileButton));
		assertEquals("13912345678", server.account("alice").get("mobile"));
		// The mobile is both sent to the server and saved locally under the "mobile" key.
		assertEquals("13912345678", stored("mobile"));
	}

	@Test
	public void invalidMobilePostsNothing() throws Exception {
		// 2 is not a valid second digit, so the validator stops the request: a toast, no progress
		// dialog and nothing on the server.
		type(R.id.mobile, "12912345678");
		assertEquals(activity.getString(R.string.mobile_not_match), tap(R.id.mobileButton));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(server.account("alice").get("mobile"));
	}

	@Test
	public void changeCity() throws Exception {
		activity.findViewById(R.id.citySetting).performClick();
		// Row 3 of the city list is expected to be 深圳市, with city id 440300 and province id
		// 440000.
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ListView) content.getChildAt(0)).performItemClick(null, 3, 3);
		// Picking a city only updates the row's text; the later tap on citybutton is what sends
		// it.
		assertEquals("城市：深圳市", ((TextView) activity.findViewById(R.id.citySetting)).getText().toString());
		assertEquals(activity.getString(R.string.cityChange_success), tap(R.id.citybutton));
		assertEquals("440300", server.account("alice").get("cityId"));
		assertEquals("440000", server.account("alice").get("provinceId"));
		assertEquals("深圳市", stored("cityName"));
		assertEquals("440300", stored("cityId"));
		assertEquals("440000", stored("provinceId"));
		// A fresh activity reads the stored city name back into the row.
		Activity reopened = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		assertEquals("城市：深圳市", ((TextView) reopened.findViewById(R.id.citySetting)).getText().toString());
	}

	@Test
	public void changeBirthday() throws Exception {
		activity.findViewById(R.id.birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month index 4 is the fifth month, so the expected text carries 05.
		picker.updateDate(1990, 4, 6);
		// Confirming the picker runs the listener, and idling the main looper lets the posted work
		// finish before the tap.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.birthdayChange_success), tap(R.id.birthdayButton));
		assertEquals("1990-05-06", server.account("alice").get("birthday"));
		assertEquals("1990-05-06", stored("birthday"));
	}
}
