/*
 * Shows one month of per-day counts for four kinds of driving event (rapidAccNum, rapidDecNum,
 * brakeNum, turnNum) as a chart on a bundled HTML page inside a WebView. After the host activity
 * is created, the fragment reads the month string and the summary bean from
 * StatisticsChartActivity and keeps the bean's dayList. It loads the page only when that list has
 * entries. The page then calls back into the fragment's @JavascriptInterface methods, exposed
 * under the name "highcharts". Each of these methods turns dayList, in list order, into a JSON
 * array string.
 */
package com.tordalia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.tordalia.app.R;
import com.tordalia.app.bean.VehicleFourEmerSummaryChartBean;
import com.tordalia.app.bean.VehicleFourEmerSummaryChartBean.FourEmerData;
import com.tordalia.app.ui.activity.StatisticsChartActivity;
import com.tordalia.app.ui.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class TotalFourAcuteFragment extends BaseFragment {
	WebView webView;
	VehicleFourEmerSummaryChartBean summaryChart;
	String month;

	/**
	 * Assigned only in showChart, just before the page is loaded. The JavaScript getters read it
	 * without a null check, so they rely on the page never being loaded before this is set.
	 */
	private ArrayList<FourEmerData> dayList;

	/**
	 * Each getChartValue method walks dayList in the same order. As a result, index i of every
	 * value array belongs to the same day.
	 */
	@JavascriptInterface
	public String getChartValue1() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < dayList.size(); i++) {
			array.put(dayList.get(i).rapidAccNum);
		}
		return array.toString();
	}

	@JavascriptInterface
	public String getChartValue2() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < dayList.size(); i++) {
			array.put(dayList.get(i).rapidDecNum);
		}
		return array.toString();
	}

	@JavascriptInterface
	public String getChartValue3() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < dayList.size(); i++) {
			array.put(dayList.get(i).brakeNum);
		}
		return array.toString();
	}

	@JavascriptInterface
	public String getChartValue4() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < dayList.size(); i++) {
			array.put(dayList.get(i).turnNum);
		}
		return array.toString();
	}

	/**
	 * Reduces each "yyyy-MM-dd" day string to its "dd" part, such as 07, to use as an axis label.
	 * A day that fails to parse is logged and skipped. In that case this array is shorter than the
	 * value arrays and no longer lines up with them.
	 */
	@JavascriptInterface
	public String getDateList() {
		JSONArray array = new JSONArray();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat outputFormat = new SimpleDateFormat("dd");
		for (int i = 0; i < dayList.size(); i++) {
			try {
				Date date = dateFormat.parse(dayList.get(i).day);
				array.put(outputFormat.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return array.toString();
	}

	/**
	 * Date.getMonth is zero-based, so 1 is added: a month string ending in "-03" parses to 2 and
	 * is shown as 3, followed by the localized suffix. If the month does not parse, the method
	 * returns null.
	 */
	@JavascriptInterface
	public String getMonth() {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
			return (dateFormat.parse(month).getMonth() + 1) + getActivity().getString(R.string.month_chartText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast throws ClassCastException unless the host is a StatisticsChartActivity.
		StatisticsChartActivity activity = (StatisticsChartActivity) this
				.getActivity();
		month = activity.getMonth();
		summaryChart = activity.getSummaryChart();
		showChart();
	}

	/**
	 * Nothing happens when the bean or its dayList is null. An empty list shows the no_data toast
	 * and never loads the page.
	 */
	private void showChart() {
		if (summaryChart != null && summaryChart.detail.dayList != null) {
			dayList = summaryChart.detail.dayList;
			if (dayList.size() > 0) {
				webView.loadUrl("file:///android_asset/html/fourHurryDataChart.html");
			} else {
				Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_totalacute, container, false);
		webView = view.findViewById(R.id.webView1);
		// JavaScript is required so the page can run and call the "highcharts" bridge. Wide
		// viewport together with overview mode scales the page to the view's width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebChromeClient(new ChartWebChromeClient(this));
		// Exposes this fragment's annotated methods to page scripts as the object named
		// "highcharts".
		webView.addJavascriptInterface(this, "highcharts");
		return view;
	}
}
