/*
 * The screen that a clicked push notification of type 32 opens; it adds no behaviour of its own.
 */
package com.tordalia.app.ui.activity;

import android.app.Activity;

public class InsureSOSMapActivity extends Activity {
}
