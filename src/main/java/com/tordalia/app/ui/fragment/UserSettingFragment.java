/*
 * A settings form for the signed-in user's password, mobile number, city and birthday. initViews
 * fills the fields from MyApplication.getDataStore() and sends every click to onClick. onClick
 * validates the input, shows a progress HUD and posts a request tagged "passChange",
 * "phoneChange", "cityChange" or "birthdayChange". uiSuccess checks msg.threadName against those
 * same tags. It writes the saved value both to the SharedPreferences from CarListStore and to the
 * in-memory store, so a reopened form shows the new value. City and birthday are chosen through
 * picker dialogs whose listeners receive this fragment.
 */
package com.tordalia.app.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.store.CarListStore;
import com.tordalia.app.net.OFNetMessage;
import com.tordalia.app.net.PackagePostData;
import com.tordalia.app.ui.dialog.CityInfo;
import com.tordalia.app.ui.dialog.CityPickerDialog;
import com.tordalia.app.ui.base.BaseFragment;
import com.tordalia.app.ui.widget.SettingItem;
import com.tordalia.app.utils.DeviceInfo;
import com.tordalia.app.utils.PhoneValidator;
import com.tordalia.oxygen.dialog.BirthdayPickerDialog;

public class UserSettingFragment extends BaseFragment implements View.OnClickListener {
	private TextView usernameText;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button passwordSaveButton;

	private EditText mobileEdit;
	private Button mobileSaveButton;

	private Button cityButton;
	/**
	 * These start as the stored ids and are sent exactly as they stand when the city save button
	 * is pressed.
	 */
	String provinceId, cityId;
	EditText birthdayEdit;
	SettingItem citySetting;
	private Button birthdaySaveButton;

	private CityPickerDialog cityDialog;
	private BirthdayPickerDialog birthdayPicker;
	/**
	 * Read by uiSuccess on a "cityChange" success. Its ids and name are stored only when it is
	 * non-null, while the success toast shows either way.
	 */
	CityInfo selectedCity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_usersetting, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		usernameText = view.findViewById(R.id.username);
		usernameText.setText(MyApplication.getDataStore().userName);
		oldPasswordEdit = view.findViewById(R.id.oldPassword);
		newPasswordEdit = view.findViewById(R.id.newPassword);
		confirmPasswordEdit = view.findViewById(R.id.confirmPasswrod);
		passwordSaveButton = view.findViewById(R.id.passwordsbutton);
		passwordSaveButton.setOnClickListener(this);

		mobileEdit = view.findViewById(R.id.mobile);
		mobileEdit.setText(MyApplication.getDataStore().mobile);
		mobileSaveButton = view.findViewById(R.id.mobileButton);
		mobileSaveButton.setOnClickListener(this);
		citySetting = view.findViewById(R.id.citySetting);
		citySetting.setValue(MyApplication.getDataStore().cityName);
		citySetting.setOnClickListener(this);
		provinceId = MyApplication.getDataStore().provinceId;
		cityId = MyApplication.getDataStore().cityId;
		cityButton = view.findViewById(R.id.citybutton);
		cityButton.setOnClickListener(this);
		birthdayEdit = view.findViewById(R.id.birthday);
		// Not focusable, so a tap opens the birthday picker through onClick instead of bringing up
		// the keyboard.
		birthdayEdit.setFocusable(false);
		// A null or empty stored birthday shows the tacit string. The birthday save button sends
		// whatever text the field holds, and that includes this placeholder.
		if (MyApplication.getDataStore().birthday != null && !MyApplication.getDataStore().birthday.equals("")) {
			birthdayEdit.setText(MyApplication.getDataStore().birthday);
		} else {
			birthdayEdit.setText(R.string.tacit);
		}
		birthdayEdit.setOnClickListener(this);
		birthdaySaveButton = view.findViewById(R.id.birthdayButton);
		birthdaySaveButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Branches are picked by comparing the clicked view's id with each control's id. A click
		// from any other view does nothing.
		if (v.getId() == passwordSaveButton.getId()) {
			String username = usernameText.getText().toString();
			String oldPassword = oldPasswordEdit.getText().toString();
			String newPassword = newPasswordEdit.getText().toString();
			String confirmPassword = confirmPasswordEdit.getText().toString();
			// The checks run in order and the first failure shows its toast and returns. For
			// example, a five-character new password is rejected for length before any mismatch
			// check. Both the new password and the confirmation must be at least 6 characters
			// long.
			if (DeviceInfo.isEmpty(username)) {
				showToast(getString(R.string.user_null));
				return;
			} else if (DeviceInfo.isEmpty(oldPassword)) {
				showToast(getString(R.string.old_password_null));
				return;
			} else if (DeviceInfo.isEmpty(newPassword)) {
				showToast(getString(R.string.new_password_null));
				return;
			} else if (DeviceInfo.isEmpty(confirmPassword)) {
				showToast(getString(R.string.confirm_password_null));
				return;
			} else if (newPassword.length() < 6 || confirmPassword.length() < 6 ) {
				showToast(getString(R.string.password_too_shrot));
				return;
			} else if (!newPassword.equals(confirmPassword)) {
				showToast(getString(R.string.two_password_not_match));
				return;
			} else {
				showProgressHUD(getString(R.string.committing), "passChange");
				// This call uses the three-argument netPost with no saasApiUrl, unlike the mobile,
				// city and birthday saves.
				netPost("passChange", PackagePostData.changePassword(username, oldPassword, newPassword), null);
			}

		} else if (v.getId() == mobileSaveButton.getId()) {
			String mobile = mobileEdit.getText().toString();
			if (DeviceInfo.isEmpty(mobile)) {
				showToast(getString(R.string.mobile_null));
				return;
			} else if (mobile.length() != 11 || !PhoneValidator.isValid(mobile)) {
				showToast(getString(R.string.mobile_not_match));
				return;
			} else {
				showProgressHUD(getString(R.string.committing), "passChange");
				String datastr = PackagePostData.updateUserInfoMobile(MyApplication.getDataStore().userName, mobile);
				netPost("phoneChange", MyApplication.saasApiUrl, datastr, null);
			}
		} else if (v.getId() == cityButton.getId()) {
			showProgressHUD(getString(R.string.committing), "cityChange");
			String datastr = PackagePostData.updateUserInfoCity(provinceId, cityId, MyApplication.getDataStore().userName);
			netPost("cityChange", MyApplication.saasApiUrl, datastr, null);
		} else if (v.getId() == citySetting.getId()) {
			// The city dialog is built once and reused on later taps, so its listener is attached
			// only once. The birthday picker below is created anew on every tap.
			if (cityDialog == null) {
				cityDialog = new CityPickerDialog(getActivity(), "");
				cityDialog.setCitySelectListener(new CitySelectListener(this));
			}
			cityDialog.show();
		} else if (v.getId() == birthdayEdit.getId()) {
			birthdayPicker = new BirthdayPickerDialog(getActivity(), 0);
			birthdayPicker.setBirthdaySelectListener(new BirthdaySelectListener(this));
			birthdayPicker.show();
		} else if (v.getId() == birthdaySaveButton.getId()) {
			showProgressHUD(getString(R.string.committing), "cityChange");
			String datastr = PackagePostData.updateUserInfoBrithDay(MyApplication.getDataStore().userName, birthdayEdit.getText().toString());
			netPost("birthdayChange", MyApplication.saasApiUrl, datastr, null);
		}

	}

	@Override
	public void uiSuccess(OFNetMessage msg) {
		super.uiSuccess(msg);
		String threadName = msg.threadName;
		// All changes go through one editor and are written by the single commit at the end. That
		// commit also runs for "passChange" and for unmatched tags, where there is nothing to
		// write.
		SharedPreferences preferences = CarListStore.getPreferences(getActivity());
		SharedPreferences.Editor editor = preferences.edit();
		// The form opens from MyApplication.getDataStore(), so each saved value goes there too.
		CarListStore store = MyApplication.getDataStore();
		if ("passChange".equals(threadName)) {
			showToast(getString(R.string.change_password_success));
		} else if ("phoneChange".equals(threadName)) {
			// The value is read from the field when the request succeeds, not when it was sent. An
			// edit made while the request is in flight is therefore what gets saved.
			String mobile = mobileEdit.getText().toString();
			editor.putString("mobile", mobile);
			store.mobile = mobile;
			showToast(getString(R.string.bindMobile_success));
		} else if ("cityChange".equals(threadName)) {
			if (selectedCity != null) {
				editor.putString("cityId", selectedCity.cityId);
				editor.putString("cityName", selectedCity.cityName);
				editor.putString("provinceId", selectedCity.provinceId);
				store.cityId = selectedCity.cityId;
				store.cityName = selectedCity.cityName;
				store.provinceId = selectedCity.provinceId;
			}
			showToast(getString(R.string.cityChange_success));
		} else if ("birthdayChange".equals(threadName)) {
			String birthday = birthdayEdit.getText().toString();
			editor.putString("birthday", birthday);
			store.birthday = birthday;
			showToast(getString(R.string.birthdayChange_success));
		}
		// commit writes the preferences synchronously on the calling thread.
		editor.commit();
	}
}
