/*
 * Hosts UserSettingFragment as the whole content. The fragment is added only on a first start,
 * because after recreation the fragment manager restores it.
 */
package com.tordalia.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tordalia.app.ui.fragment.UserSettingFragment;

public class UserSettingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new UserSettingFragment()).commit();
		}
	}
}
