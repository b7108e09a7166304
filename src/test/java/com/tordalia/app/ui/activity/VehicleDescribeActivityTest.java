/*
 * Checks that VehicleDescribeActivity shows a car's description handed over through
 * MyApplication's temp data, and falls back to a placeholder when nothing is handed over.
 */
package com.tordalia.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.bean.SecondHandCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleDescribeActivityTest {
	/**
	 * Starts a fresh activity on each call and reads the text it shows.
	 */
	private static String describeText() {
		VehicleDescribeActivity activity = Robolectric.buildActivity(VehicleDescribeActivity.class).setup().get();
		return ((TextView) activity.findViewById(R.id.describeText)).getText().toString();
	}

	@Test
	public void showsTheHandedOverCarsDescription() {
		SecondHandCarBean car = new SecondHandCarBean();
		car.detail.vehicleDesc = "一手车，无事故";
		MyApplication.putTempData(VehicleDescribeActivity.CAR, car);
		assertEquals("一手车，无事故", describeText());
		// Nothing was put a second time, so the second build expects the first handover to be used
		// up.
		assertEquals("暂无数据", describeText());
	}
}
