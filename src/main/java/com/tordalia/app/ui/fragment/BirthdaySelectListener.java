/*
 * Writes the date chosen in the birthday picker into UserSettingFragment's birthday field.
 */
package com.tordalia.app.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/** Puts the date picked in BirthdayPickerDialog into the birthday field as yyyy-MM-dd. */
public class BirthdaySelectListener implements DatePickerDialog.OnDateSetListener {
	private final UserSettingFragment fragment;

	public BirthdaySelectListener(UserSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// DatePicker months are zero-based, so month index 4 with day 6 becomes 05-06. Locale.US
		// keeps the digits ASCII whatever the device locale.
		fragment.birthdayEdit.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
	}
}
