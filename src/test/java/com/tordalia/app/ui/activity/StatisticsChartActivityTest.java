/*
 * Opens StatisticsChartActivity the way a caller would, with the beans handed over through temp
 * data. It checks the three things the screen shows: the four-emergency WebView page with the data
 * its JavaScript bridge serves, the total and daily fuel text, and the fuel bar chart drawn into a
 * bitmap. NATIVE graphics mode makes the drawing real, so pixel colours can be read back.
 */
package com.tordalia.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.bean.StatisticsChartBean;
import com.tordalia.app.bean.VehicleFourEmerSummaryChartBean;
import com.tordalia.app.ui.fragment.TotalFourAcuteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsChartActivityTest {
	private final VehicleFourEmerSummaryChartBean summary = new VehicleFourEmerSummaryChartBean();
	private final StatisticsChartBean statistics = new StatisticsChartBean();

	/** Three days of March 2026, the last day as given. */
	private StatisticsChartActivity start(String lastDay) {
		summary.detail.dayList = new ArrayList<VehicleFourEmerSummaryChartBean.FourEmerData>();
		statistics.detail.dayList = new ArrayList<StatisticsChartBean.StatisticsChart>();
		statistics.detail.fuel = "12.34";
		statistics.detail.dayFuel = "4.1";
		String[] days = {"2026-03-01", "2026-03-02", lastDay};
		for (int i = 0; i < days.length; i++) {
			VehicleFourEmerSummaryChartBean.FourEmerData data = new VehicleFourEmerSummaryChartBean.FourEmerData();
			data.day = days[i];
			// The counts rise with i and the four series are offset by one, so day i gives i, i+1,
			// i+2 and i+3, and each list is recognisable.
			data.rapidAccNum = i;
			data.rapidDecNum = i + 1;
			data.brakeNum = i + 2;
			data.turnNum = i + 3;
			summary.detail.dayList.add(data);
			StatisticsChartBean.StatisticsChart chart = new StatisticsChartBean.StatisticsChart();
			chart.day = days[i];
			// Daily fuel of 3, 4 and 5 on the first three days, which the bar test expects as
			// heights 60, 80 and 100.
			chart.dayFuel = String.valueOf(i + 3);
			statistics.detail.dayList.add(chart);
		}
		return open();
	}

	/**
	 * The beans go into temp data before the activity is built, because the activity takes them
	 * out in onCreate.
	 */
	private StatisticsChartActivity open() {
		MyApplication.putTempData(StatisticsChartActivity.SUMMARY_CHART, summary);
		MyApplication.putTempData(StatisticsChartActivity.STATISTICS_BEAN, statistics);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsChartActivity.class).putExtra("month", "2026-03");
		return Robolectric.buildActivity(StatisticsChartActivity.class, intent).setup().get();
	}

	/** The four-emergency fragment's view: its WebView, which takes the fragment tag's id in the layout. */
	private static WebView webView(StatisticsChartActivity activity) {
		return (WebView) activity.getFragmentManager().findFragmentByTag("fourAcute").getView();
	}

	private static String text(StatisticsChartActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Draws the chart in the fuel container, 31 ten-pixel day slots wide, and gives each day's bar height. */
	private static int[] barHeights(StatisticsChartActivity activity) {
		// Lays the chart out by hand at 310 by 100 so slot width and scale are fixed; a 31-day
		// month gives 10-pixel slots.
		ViewGroup container = activity.findViewById(R.id.container);
		assertEquals(1, container.getChildCount());
		View chart = container.getChildAt(0);
		chart.layout(0, 0, 310, 100);
		Bitmap bitmap = Bitmap.createBitmap(310, 100, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		// Only the first four days are checked; the fourth has no data, so its bar must stay
		// empty.
		int[] heights = new int[4];
		for (int day = 0; day < heights.length; day++) {
			for (int y = 0; y < 100; y++) {
				// Samples the middle column of each slot, at x = 5, 15, 25 and 35. It counts the
				// rows painted 0xff2196f3, the opaque form of the rgb(33, 150, 243) that
				// ChartBuilder paints bars with.
				heights[day] += bitmap.getPixel(day * 10 + 5, y) == 0xff2196f3 ? 1 : 0;
			}
		}
		return heights;
	}

	@Test
	public void fourEmergencyPageReadsTheMonthsDays() {
		WebView webView = webView(start("2026-03-03"));
		// The page is a bundled asset, and the bridge it is given under the name highcharts is the
		// fragment itself.
		assertEquals("file:///android_asset/html/fourHurryDataChart.html", shadowOf(webView).getLastLoadedUrl());
		TotalFourAcuteFragment chart = (TotalFourAcuteFragment) shadowOf(webView).getJavascriptInterface("highcharts");
		// The bridge is expected to serve the month label, the days as two-digit strings and one
		// JSON array per count, all in bean order.
		assertEquals("3月", chart.getMonth());
		assertEquals("[\"01\",\"02\",\"03\"]", chart.getDateList());
		assertEquals("[0,1,2]", chart.getChartValue1());
		assertEquals("[1,2,3]", chart.getChartValue2());
		assertEquals("[2,3,4]", chart.getChartValue3());
		assertEquals("[3,4,5]", chart.getChartValue4());
	}

	@Test
	public void fuelTotalsAndChart() {
		StatisticsChartActivity activity = start("2026-03-03");
		// 12.34 is expected to show as 12.3 L, and 4.1 as 4.1 L.
		assertEquals("12.3 L", text(activity, R.id.totalFuel));
		assertEquals("4.1 L", text(activity, R.id.dayFuel));
		// With sums 3, 4 and 5 and a max of 5 on a 100-pixel view, the bars are 100 × 3/5 = 60, 80
		// and 100 pixels tall; day four has none.
		assertArrayEquals(new int[] {60, 80, 100, 0}, barHeights(activity));
	}

	@Test
	public void emptyMonthAndUnreadableDay() {
		// Empty day lists, and in this fresh test instance no fuel text at all. The test expects a
		// no-data toast, no page loaded in the WebView and the unknown-fuel text.
		summary.detail.dayList = new ArrayList<VehicleFourEmerSummaryChartBean.FourEmerData>();
		statistics.detail.dayList = new ArrayList<StatisticsChartBean.StatisticsChart>();
		StatisticsChartActivity activity = open();
		assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(webView(activity)).getLastLoadedUrl());
		assertEquals(activity.getString(R.string.unkown_fuel), text(activity, R.id.totalFuel));

		// A day not in yyyy-MM-dd form makes the total fall back to unknown fuel, even though fuel
		// text is set, and no bar is drawn.
		activity = start("March 3");
		assertEquals(activity.getString(R.string.unkown_fuel), text(activity, R.id.totalFuel));
		assertArrayEquals(new int[4], barHeights(activity));
	}
}
