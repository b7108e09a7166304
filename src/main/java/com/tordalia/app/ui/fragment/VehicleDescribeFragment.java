/*
 * Shows a second-hand car's description, taken from the host activity through SecondHandCarHost.
 * onCreateView only inflates the layout. onActivityCreated finds the text view and fills it with
 * car.detail.vehicleDesc when the host returns a car.
 */
package com.tordalia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalia.app.R;
import com.tordalia.app.bean.SecondHandCarBean;
import com.tordalia.app.ui.base.BaseFragment;
import com.tordalia.app.utils.SecondHandCarHost;

public class VehicleDescribeFragment extends BaseFragment {
	private TextView describeText;

	public static VehicleDescribeFragment newInstance() {
		return new VehicleDescribeFragment();
	}

	private SecondHandCarHost provider;
	private SecondHandCarBean car;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The search runs through the activity's view hierarchy, which includes this fragment's
		// view once it is attached.
		describeText = this.getActivity().findViewById(R.id.describeText);
		// The cast throws ClassCastException unless the host activity implements
		// SecondHandCarHost.
		provider = (SecondHandCarHost) this.getActivity();
		car = provider.getCar();
		// A null car leaves the text view as the layout sets it.
		if(car!=null){			
			describeText.setText(car.detail.vehicleDesc);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_vehicle_describe, container, false);
	}
}
