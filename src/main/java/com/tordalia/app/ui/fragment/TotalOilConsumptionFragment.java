/*
 * Shows one month of fuel use as two text figures (a total and a daily value) and a chart added to
 * a LinearLayout container. onCreateView looks up the container and text views. onActivityCreated
 * removes any earlier chart view, reads the month and the StatisticsChartBean from
 * StatisticsChartActivity, and calls loadChart. loadChart turns each day of the bean's dayList
 * into a FuelRecord and hands the records, the month's first day and ChartType.Fuel to
 * ChartBuilder. Any exception along that path switches to a fallback that draws an empty chart for
 * the month.
 */
package com.tordalia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordalia.app.R;
import com.tordalia.app.bean.StatisticsChartBean;
import com.tordalia.app.chart.ChartBuilder;
import com.tordalia.app.chart.ChartType;
import com.tordalia.app.ui.activity.FuelRecord;
import com.tordalia.app.ui.activity.StatisticsChartActivity;
import com.tordalia.app.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TotalOilConsumptionFragment extends BaseFragment {
	private ArrayList<FuelRecord> fuelRecords;
	String month;
	StatisticsChartBean statisticsBean;
	LinearLayout chartContainer;
	View chartView;
	private TextView totalFuelText;
	private TextView dayFuelText;
	double totalFuel = 0d;
	double dayFuel = 0d;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Removing the previous chart stops a repeat run of onActivityCreated from stacking a
		// second chart beside the first in the same container.
		if (chartContainer != null) {
			chartContainer.removeView(chartView);
		}
		StatisticsChartActivity activity = (StatisticsChartActivity) this.getActivity();
		month = activity.getMonth();
		statisticsBean = activity.getStatisticsBean();
		loadChart();
	}

	private void loadChart() {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			// Always prints exactly one decimal and at least one integer digit: 12.345 becomes
			// "12.3" and 0 becomes "0.0".
			DecimalFormat df = new DecimalFormat("########0.0");
			ArrayList<StatisticsChartBean.StatisticsChart> dayList = statisticsBean.detail.dayList;
			fuelRecords = new ArrayList<FuelRecord>();
			// The texts start as the unknown placeholder and are replaced only when dayList has
			// entries. With an empty list they keep the placeholder and a no_data toast appears.
			totalFuelText.setText(R.string.unkown_fuel);
			dayFuelText.setText(R.string.unkown_fuel);
			// If a getter throws, the figure becomes 0 rather than stopping the chart from being
			// built.
			try {
				totalFuel = statisticsBean.detail.getFuel();
			} catch (Exception e) {
				totalFuel = 0d;
			}
			try {
				dayFuel = statisticsBean.detail.getDayFuel();
			} catch (Exception e) {
				dayFuel = 0d;
			}
			for (StatisticsChartBean.StatisticsChart statisticsChartBean : dayList) {
				FuelRecord record = new FuelRecord();
				// A day string that does not parse throws ParseException and jumps to the outer
				// catch. That discards every record built so far and draws an empty chart instead.
				// A null bean or dayList ends up in the same place through NullPointerException.
				record.date = dateFormat.parse(statisticsChartBean.day);
				try {
					record.fuel = statisticsChartBean.getDayFuel();
				} catch (Exception e) {
					record.fuel = 0d;
				}
				fuelRecords.add(record);
			}
			if (dayList.size() > 0) {
				totalFuelText.setText(df.format(totalFuel) + " L");
				dayFuelText.setText(df.format(dayFuel) + " L");
			} else {
				Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
			}
			
		
			
			chartView = new ChartBuilder().build(getActivity(), fuelRecords, dateFormat.parse(month + "-01"), ChartType.Fuel);//参数1 Activity，参数2数据,参数3本月日期,参数4图类型
			chartContainer.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} catch (Exception e) {

			// The month is parsed with "yyyy-MM" even though "-01" is appended. parse(String)
			// stops once the pattern is matched, so the result is still the month's first day. If
			// the month does not parse, date stays null and is passed to the builder as null.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
			ChartBuilder builder = new ChartBuilder();
			// A fresh list, so the fallback chart never shows records left over from the failed
			// attempt.
			fuelRecords = new ArrayList<FuelRecord>();
			Date date = null;
			try {
				date = dateFormat.parse(month + "-01");
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			chartView = builder.build(getActivity(), fuelRecords,date, ChartType.Fuel);			
			chartContainer.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_oilconsumption, container, false);
		chartContainer = view.findViewById(R.id.container);
		totalFuelText = view.findViewById(R.id.totalFuel);
		dayFuelText = view.findViewById(R.id.dayFuel);
		return view;
	}
}
