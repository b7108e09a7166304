/*
 * Reads the month extra and takes both statistics beans out of MyApplication's temp data, then
 * inflates the layout. The getters hand these to whatever the layout holds. The app test shows
 * that a second take of the same key returns null, so each bean is handed over only once.
 */
package com.tordalia.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.bean.StatisticsChartBean;
import com.tordalia.app.bean.VehicleFourEmerSummaryChartBean;

/** One month ("yyyy-MM" in the month extra) of a car's statistics, its beans handed over as temp data. */
public class StatisticsChartActivity extends Activity {
	public static final String SUMMARY_CHART = "summaryChart";
	public static final String STATISTICS_BEAN = "statisticsBean";

	private String month;
	private VehicleFourEmerSummaryChartBean summaryChart;
	private StatisticsChartBean statisticsBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		month = getIntent().getStringExtra("month");
		// Taken before setContentView, so anything created while the layout inflates can already
		// read them through the getters.
		summaryChart = (VehicleFourEmerSummaryChartBean) MyApplication.takeTempData(SUMMARY_CHART);
		statisticsBean = (StatisticsChartBean) MyApplication.takeTempData(STATISTICS_BEAN);
		setContentView(R.layout.activity_statistics_chart);
	}

	public String getMonth() {
		return month;
	}

	public VehicleFourEmerSummaryChartBean getSummaryChart() {
		return summaryChart;
	}

	public StatisticsChartBean getStatisticsBean() {
		return statisticsBean;
	}
}
