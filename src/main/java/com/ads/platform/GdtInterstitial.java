/*
 * Wraps the com.qq.e interstitial SDK behind InterstitialAd. loadAd creates the SDK ad for the
 * Activity, registers a listener that shows the ad as soon as it is received, and starts the
 * request. Closing the ad, leaving the app and no-fill each ask the loader for the next unit,
 * while opening reports this ad through attachAd.
 */
package com.ads.platform;

import android.app.Activity;
import android.content.Context;

import com.ads.util.AdLogger;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

public class GdtInterstitial extends InterstitialAd {

	private InterstitialAD	gdtAd	= null;
	private String			posId	= "";
	private String			appId	= "";

	public GdtInterstitial(Context context, String posId, String appId) {
		super(context, posId);
		this.posId = posId;
		this.appId = appId;
	}

	@Override
	public void init() {
	}

	@Override
	public void loadAd() {
		// context must be an Activity; since init is empty, the SDK object is built here on each
		// load.
		gdtAd = new InterstitialAD((Activity) context, appId, posId);
		gdtAd.setADListener(new InterstitialADListener() {

			@Override
			public void onADClosed() {
				if (listener != null)
					listener.requestNext();
			}

			@Override
			public void onADExposure() {
			}

			@Override
			public void onADLeftApplication() {
				// After the user leaves the app, the popup is closed and the waterfall continues
				// with the next unit.
				gdtAd.closePopupWindow();
				if (listener != null)
					listener.requestNext();
			}

			@Override
			public void onADOpened() {
				if (listener != null)
					listener.attachAd(GdtInterstitial.this);
			}

			@Override
			public void onNoAD(int err_code) {
				AdLogger.log(getAdType() + adId + " onNoAD " + err_code);
				if (listener != null)
					listener.requestNext();
			}

			@Override
			public void onADReceive() {
				AdLogger.log(getAdType() + adId + " onADReceive");
				// The ad is shown right on receipt, so this path does not need show().
				gdtAd.show();
			}
		});
		AdLogger.log("loadAd " + getAdType() + adId);
		gdtAd.loadAD();
	}

	@Override
	public void show() {
		if (gdtAd != null) {
			gdtAd.show();
		}
	}

	@Override
	public void destroy() {
		// The null check and reset make a repeated destroy a no-op.
		if (gdtAd != null) {
			gdtAd.destroy();
			gdtAd = null;
		}
	}

	public String getAdType() {
		return "GDT Inter";
	}

}
