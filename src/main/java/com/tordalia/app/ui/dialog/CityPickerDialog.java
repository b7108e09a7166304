/*
 * Reads the city asset once, in the constructor, into a list of CityInfo and a parallel list of
 * names for the ListView. Because the lists are parallel, a clicked row's position indexes the
 * same city. A tap hands that city to the listener, if one is set, and then closes the dialog.
 */
package com.tordalia.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tordalia.app.ui.fragment.CitySelectListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Lists the cities of assets/cities.txt (lines of provinceId,cityId,cityName); a tap picks one. */
public class CityPickerDialog extends Dialog implements AdapterView.OnItemClickListener {
	private final List<CityInfo> cities = new ArrayList<CityInfo>();
	private CitySelectListener listener;

	public CityPickerDialog(Context context, String title) {
		super(context);
		setTitle(title);
		List<String> names = new ArrayList<String>();
		try {
			// Read as UTF-8 because city names need not be ASCII.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("cities.txt"), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				// Each line needs at least three comma-separated fields. For example, "p1,c1,Name"
				// gives provinceId p1, cityId c1 and cityName Name.
				String[] parts = line.split(",");
				CityInfo city = new CityInfo();
				city.provinceId = parts[0];
				city.cityId = parts[1];
				city.cityName = parts[2];
				cities.add(city);
				names.add(city.cityName);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ListView list = new ListView(context);
		// The adapter shows the names in file order, the same order as the cities list.
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	public void setCitySelectListener(CitySelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, a tap only closes the dialog.
		if (listener != null) {
			listener.onCitySelected(cities.get(position));
		}
		dismiss();
	}
}
