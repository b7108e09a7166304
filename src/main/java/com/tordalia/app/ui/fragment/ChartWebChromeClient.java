/*
 * A WebChromeClient subclass that overrides no method, built with the chart fragment.
 */
package com.tordalia.app.ui.fragment;

import android.webkit.WebChromeClient;

/** The chart page's WebChromeClient; the page needs no more than the default behaviour. */
public class ChartWebChromeClient extends WebChromeClient {
	public ChartWebChromeClient(TotalFourAcuteFragment fragment) {
	}
}
