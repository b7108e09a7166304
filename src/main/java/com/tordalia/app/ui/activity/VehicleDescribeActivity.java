/*
 * Takes the second-hand car out of MyApplication's temp data and serves it to
 * VehicleDescribeFragment through the SecondHandCarHost interface. The car is taken before the
 * fragment is added, so it is ready when the fragment asks for it. The fragment is added only on a
 * first start, since the fragment manager restores it after recreation.
 */
package com.tordalia.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tordalia.app.MyApplication;
import com.tordalia.app.bean.SecondHandCarBean;
import com.tordalia.app.ui.fragment.VehicleDescribeFragment;
import com.tordalia.app.utils.SecondHandCarHost;

/** Shows a second-hand car's description; the car is handed over as temp data under CAR. */
public class VehicleDescribeActivity extends Activity implements SecondHandCarHost {
	public static final String CAR = "secondHandCar";

	private SecondHandCarBean car;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		car = (SecondHandCarBean) MyApplication.takeTempData(CAR);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, VehicleDescribeFragment.newInstance()).commit();
		}
	}

	@Override
	public SecondHandCarBean getCar() {
		return car;
	}
}
