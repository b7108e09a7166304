/*
 * Gives fragments a toast helper, a blocking progress dialog and netPost. netPost sends a JSON
 * string by HTTP POST on a background thread and reports back on the main thread. A subclass shows
 * the dialog before posting and overrides uiSuccess to handle replies, telling them apart by
 * threadName. Whatever the outcome, the reply handler dismisses the dialog.
 */
package com.tordalia.app.ui.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tordalia.app.MyApplication;
import com.tordalia.app.R;
import com.tordalia.app.net.OFNetMessage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseFragment extends Fragment {
	private ProgressDialog progressDialog;

	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	public void showProgressHUD(String message, String tag) {
		// Indeterminate and not cancelable, so the user waits until the reply handler dismisses
		// it.
		progressDialog = ProgressDialog.show(getActivity(), null, message, true, false);
	}

	public void netPost(String threadName, String data, Object x) {
		netPost(threadName, MyApplication.baseUrl, data, x);
	}

	/**
	 * Posts data to url off the main thread; back on the main thread, a reply whose "success" is
	 * true goes to uiSuccess, anything else shows the server's message or the network error.
	 */
	public void netPost(final String threadName, final String url, final String data, Object x) {
		// Created on the calling thread but tied to the main looper, so the reply is handled on
		// the UI thread whichever thread called netPost.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(threadName) {
			@Override
			public void run() {
				JSONObject reply = null;
				try {
					// Any failure leaves reply null, which later shows the network error text.
					// That covers a connection error, an HTTP error status or a body that isn't a
					// JSON object.
					reply = new JSONObject(post(url, data));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final JSONObject result = reply;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						// optBoolean gives false when "success" is missing or not true. Such a
						// reply counts as a failure and shows its "message", which is empty if the
						// reply has none.
						if (result != null && result.optBoolean("success")) {
							OFNetMessage msg = new OFNetMessage();
							msg.threadName = threadName;
							msg.result = result;
							uiSuccess(msg);
						} else {
							showToast(result != null ? result.optString("message") : getString(R.string.network_error));
						}
					}
				});
			}
		}.start();
	}

	private static String post(String url, String data) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// requestTimeout is in seconds and bounds both the connect wait and the read wait.
		connection.setConnectTimeout(MyApplication.requestTimeout * 1000);
		connection.setReadTimeout(MyApplication.requestTimeout * 1000);
		// Turning output on makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream out = connection.getOutputStream();
		out.write(data.getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Copies 4 KB at a time until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// The body is decoded as UTF-8 whatever charset the response declares.
		return bytes.toString("UTF-8");
	}

	/**
	 * Empty by default; subclasses override it to act on a successful reply, and it always runs on
	 * the main thread.
	 */
	public void uiSuccess(OFNetMessage msg) {
	}
}
