/*
 * A month of fuel statistics as the server sends them, with the numbers kept as text.
 */
package com.tordalia.app.bean;

import java.util.ArrayList;

public class StatisticsChartBean {
	public Detail detail = new Detail();

	public static class Detail {
		public String fuel;
		public String dayFuel;
		public ArrayList<StatisticsChart> dayList;

		/**
		 * Parses on every call. Text that isn't a number throws NumberFormatException, and null
		 * throws NullPointerException.
		 */
		public double getFuel() {
			return Double.parseDouble(fuel);
		}

		public double getDayFuel() {
			return Double.parseDouble(dayFuel);
		}
	}

	public static class StatisticsChart {
		public String day;
		public String dayFuel;

		public double getDayFuel() {
			return Double.parseDouble(dayFuel);
		}
	}
}
