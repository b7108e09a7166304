/*
 * Sums each record's fuel into the day of the month it falls on and ignores records from other
 * months. It then returns a View that draws those sums as bars scaled to the largest sum. The sums
 * are worked out once in build and captured by the anonymous view, so later changes to the list
 * are not drawn.
 */
package com.tordalia.app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.tordalia.app.ui.activity.FuelRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Draws one month of records as a bar chart, one slot per day of the month. */
public class ChartBuilder {
	public View build(Context context, List<FuelRecord> records, Date month, ChartType type) {
		final double[] values = new double[31];
		int days = 0;
		if (month != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(month);
			int year = calendar.get(Calendar.YEAR);
			int monthOfYear = calendar.get(Calendar.MONTH);
			days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// The calendar is reused here and no longer holds the month afterwards, which is why
			// the year and month were read out first.
			for (FuelRecord record : records) {
				calendar.setTime(record.date);
				if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == monthOfYear) {
					values[calendar.get(Calendar.DAY_OF_MONTH) - 1] += record.fuel;
				}
			}
		}
		double highest = 0;
		for (double value : values) {
			highest = Math.max(highest, value);
		}
		final int slots = days;
		final double max = highest;
		return new View(context) {
			private final Paint paint = new Paint();

			@Override
			protected void onDraw(Canvas canvas) {
				paint.setColor(Color.GRAY);
				canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
				// A null month leaves zero slots, and a month with no positive sum leaves max at
				// 0. Either way only the baseline is drawn, and the division below is never
				// reached with a zero.
				if (slots == 0 || max <= 0) {
					return;
				}
				float slot = getWidth() / (float) slots;
				paint.setColor(Color.rgb(33, 150, 243));
				for (int day = 0; day < slots; day++) {
					// Bar height is the day's share of max. In a 100-pixel view with sums 3, 4 and
					// 5, the tops land at 40, 20 and 0, giving bars 60, 80 and 100 pixels tall.
					float top = (float) (getHeight() * (1 - values[day] / max));
					// One pixel is trimmed off each side of the slot so that neighbouring bars
					// stay apart.
					canvas.drawRect(day * slot + 1, top, (day + 1) * slot - 1, getHeight(), paint);
				}
			}
		};
	}
}
