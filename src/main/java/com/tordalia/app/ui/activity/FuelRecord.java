/*
 * One fuel amount on a date; ChartBuilder adds these up per day.
 */
package com.tordalia.app.ui.activity;

import java.util.Date;

public class FuelRecord {
	public Date date;
	public double fuel;
}
