/*
 * Reads the user's stored cars and account fields from the private "car_list" preferences file.
 * loadCars parses the stored JSON array into CarInfo objects, and the constructor takes such a
 * list and reads the remaining fields itself. Callers therefore load the cars first and pass them
 * in. The constructor reads through MyApplication.appContext, which must already be set.
 */
package com.tordalia.app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordalia.app.MyApplication;
import com.tordalia.app.bean.CarInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The user's cars and account details, as the app keeps them in its preferences. */
public class CarListStore {
	public List<CarInfo> cars;
	public int selectedIndex;
	public String userName;
	public String mobile;
	public String cityName;
	public String provinceId;
	public String cityId;
	public String birthday;

	public CarListStore(List<CarInfo> cars) {
		this.cars = cars;
		SharedPreferences preferences = getPreferences(MyApplication.appContext);
		// Missing entries read as index 0 and null strings.
		selectedIndex = preferences.getInt("selectedIndex", 0);
		userName = preferences.getString("userName", null);
		mobile = preferences.getString("mobile", null);
		cityName = preferences.getString("cityName", null);
		provinceId = preferences.getString("provinceId", null);
		cityId = preferences.getString("cityId", null);
		birthday = preferences.getString("birthday", null);
	}

	/**
	 * Public so that other code, the tests included, reaches the same file by the same name.
	 */
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("car_list", Context.MODE_PRIVATE);
	}

	/** Reads the "cars" preference, a JSON array of {vehicleId, plateNumber}. */
	public static List<CarInfo> loadCars(Context context) {
		List<CarInfo> cars = new ArrayList<CarInfo>();
		try {
			// A missing entry reads as an empty array, which gives an empty list.
			JSONArray array = new JSONArray(getPreferences(context).getString("cars", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				CarInfo car = new CarInfo();
				// optString turns a missing field into an empty string rather than failing.
				car.vehicleId = json.optString("vehicleId");
				car.plateNumber = json.optString("plateNumber");
				cars.add(car);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cars;
	}
}
