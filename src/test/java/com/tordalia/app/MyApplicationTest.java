/*
 * Runs MyApplication.onCreate under Robolectric against preset car-list preferences and a fixed
 * Android ID, then checks what startup loaded. That covers the cache directory, the image loader,
 * the stored cars and account fields, the device details and the push click handler. A second test
 * checks that the current car follows the stored selected index, and that temp data is handed out
 * only once.
 */
package com.tordalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordalia.app.store.CarListStore;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	private void start(String cars, int selectedIndex) {
		// Writes every field CarListStore reads, so each assertion below has a known value to
		// compare with.
		CarListStore.getPreferences(app).edit().putString("cars", cars).putInt("selectedIndex", selectedIndex)
				.putString("userName", "alice").putString("mobile", "13800000000").putString("cityName", "杭州市")
				.putString("provinceId", "330000").putString("cityId", "330100").putString("birthday", "1990-05-06").commit();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		// onCreate is called again by hand so that startup reruns against the values just written.
		app.onCreate();
		// Clears any current car set earlier, so what getCurrentCar returns comes from the stored
		// list and index.
		MyApplication.setCurrentCar(null);
	}

	@Test
	public void startLoadsStoresDeviceAndPush() {
		start("[{\"vehicleId\":\"v1\",\"plateNumber\":\"浙A12345\"}]", 0);
		assertEquals(app.getCacheDir(), MyApplication.cacheDir);
		assertTrue(ImageLoader.getInstance().isInited());
		CarListStore store = MyApplication.getDataStore();
		assertEquals("浙A12345", store.cars.get(0).plateNumber);
		assertEquals("alice", store.userName);
		assertEquals("13800000000", store.mobile);
		assertEquals("杭州市", store.cityName);
		assertEquals("330000", store.provinceId);
		assertEquals("330100", store.cityId);
		assertEquals("1990-05-06", store.birthday);
		assertNotNull(MyApplication.getSettingsStore());
		assertEquals("a1b2c3d4", MyApplication.deviceId);
		assertNotNull(MyApplication.deviceName);
		// The token is compared with the push agent's own registration id rather than with a fixed
		// value.
		assertEquals(PushAgent.getInstance(app).getRegistrationId(), MyApplication.deviceToken);
		assertTrue(PushAgent.getInstance(app).getNotificationClickHandler() instanceof PushClickHandler);
	}

	@Test
	public void currentCarIsTheSelectedStoredCar() {
		start("[{\"vehicleId\":\"v1\"},{\"vehicleId\":\"v2\"}]", 1);
		// Index 1 of two stored cars selects the second one, v2.
		assertEquals("v2", MyApplication.getCurrentCar().vehicleId);
		start("[]", 0);
		// An empty list leaves no current car, even with index 0.
		assertNull(MyApplication.getCurrentCar());

		Object data = new Object();
		MyApplication.putTempData("key", data);
		assertSame(data, MyApplication.takeTempData("key"));
		// A second take of the same key returns null, so temp data is handed out only once.
		assertNull(MyApplication.takeTempData("key"));
	}
}
