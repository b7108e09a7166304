/*
 * One city from the picker: its id, its display name and the id of its province.
 */
package com.tordalia.app.ui.dialog;

public class CityInfo {
	public String cityId;
	public String cityName;
	public String provinceId;
}
