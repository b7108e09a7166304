/*
 * Not an Android listener interface: CityPickerDialog calls onCitySelected directly. It copies the
 * city into the fragment's fields and shows the name in the city row, changing only the form.
 */
package com.tordalia.app.ui.fragment;

import com.tordalia.app.ui.dialog.CityInfo;

/** Puts the city picked in CityPickerDialog into the settings form, ready to be saved. */
public class CitySelectListener {
	private final UserSettingFragment fragment;

	public CitySelectListener(UserSettingFragment fragment) {
		this.fragment = fragment;
	}

	public void onCitySelected(CityInfo city) {
		fragment.selectedCity = city;
		fragment.provinceId = city.provinceId;
		fragment.cityId = city.cityId;
		fragment.citySetting.setValue(city.cityName);
	}
}
