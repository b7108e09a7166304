/*
 * Per-day counts of rapid accelerations, rapid decelerations, brakings and turns, one FourEmerData
 * per day of a month.
 */
package com.tordalia.app.bean;

import java.util.ArrayList;

public class VehicleFourEmerSummaryChartBean {
	public Detail detail = new Detail();

	public static class Detail {
		public ArrayList<FourEmerData> dayList;
	}

	public static class FourEmerData {
		public String day;
		public int rapidAccNum;
		public int rapidDecNum;
		public int brakeNum;
		public int turnNum;
	}
}
