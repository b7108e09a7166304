/*
 * Captures the android:text label once, at construction. Every setValue then rebuilds the text as
 * label, full-width colon, value; a null value shows only the label and the colon.
 */
package com.tordalia.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A settings row: its label (android:text) followed by the current value. */
public class SettingItem extends TextView {
	private final CharSequence label;

	public SettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		label = getText();
	}

	public void setValue(String value) {
		setText(label + "：" + (value == null ? "" : value));
	}
}
