/*
 * The screen that a clicked push notification of an ordinary type, such as 5, opens; it adds no
 * behaviour.
 */
package com.tordalia.app.ui.activity;

import android.app.Activity;

public class MessageListActivity extends Activity {
}
