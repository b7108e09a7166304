/*
 * Wraps DatePickerDialog so callers attach the birthday listener by name. The chosen date reaches
 * that listener when the dialog is confirmed.
 */
package com.tordalia.oxygen.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/** A date picker for a birthday; theme 0 is the default dialog theme. */
public class BirthdayPickerDialog extends DatePickerDialog {
	public BirthdayPickerDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setBirthdaySelectListener(OnDateSetListener listener) {
		setOnDateSetListener(listener);
	}
}
