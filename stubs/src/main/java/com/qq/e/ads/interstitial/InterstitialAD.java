/*
 * Stand-in for the GDT ad SDK's interstitial (not the real SDK): loadAD answers at once, with no ad when
 * the app or position id is empty, and show puts a plain dialog with the word "Ad" over the activity.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class InterstitialAD {

	/** The code given to onNoAD for a request it can't fill. */
	private static final int NO_FILL = 5004;

	private final Activity activity;
	private final String appId;
	private final String posId;
	private InterstitialADListener listener;
	private Dialog dialog;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAD(NO_FILL);
		} else {
			listener.onADReceive();
		}
	}

	public void show() {
		TextView view = new TextView(activity);
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0, 90, 160));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onADLeftApplication();
			}
		});
		dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				listener.onADClosed();
			}
		});
		dialog.show();
		listener.onADOpened();
		listener.onADExposure();
	}

	/** Dismisses the ad with no callback. */
	public void closePopupWindow() {
		if (dialog != null)
			dialog.dismiss();
	}

	/** Releases the ad, dismissing it with no callback. */
	public void destroy() {
		closePopupWindow();
	}
}
