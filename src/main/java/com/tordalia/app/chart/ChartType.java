/*
 * The kinds of chart a caller can ask ChartBuilder for; fuel is the only one.
 */
package com.tordalia.app.chart;

public enum ChartType {
	Fuel
}
