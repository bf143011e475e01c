/*
 * Adapts platform F's Interstitial to InterstitialAd: each loadAd builds a new ad, registers a
 * listener and loads it, and the ad shows as soon as it loads. A failure or a close asks the
 * inherited listener for the next unit through requestNext, and once shown the ad is passed on
 * through attachAd.
 */
package com.ads.platform;

import android.content.Context;

import com.ads.util.AdLogger;
import com.typef.ads.Interstitial;

public class TypeFInterstitial extends InterstitialAd {

	private Interstitial	ad	= null;

	public TypeFInterstitial(Context context, String adId) {
		super(context, adId);
	}

	@Override
	public void init() {
	}

	@Override
	public void loadAd() {
		ad = new Interstitial(context, adId);
		ad.setListener(new Interstitial.Listener() {

			@Override
			public void onLoaded() {
				AdLogger.log(getAdType() + adId + " onLoaded");
				// Because the ad shows itself on load, callers need no separate show step.
				show();
			}

			// A failed load moves on to the next queued unit.
			@Override
			public void onFailed(int code) {
				AdLogger.log(getAdType() + adId + " onFailed " + code);
				if (listener != null)
					listener.requestNext();
			}

			@Override
			public void onShown() {
				AdLogger.log(getAdType() + adId + " onShown");
				if (listener != null)
					listener.attachAd(TypeFInterstitial.this);
			}

			@Override
			public void onClosed() {
				AdLogger.log(getAdType() + adId + " onClosed");
				if (listener != null)
					listener.requestNext();
			}
		});
		AdLogger.log("loadAd " + getAdType() + adId);
		ad.load();
	}

	@Override
	public void show() {
		if (ad != null) {
			ad.show();
		}
	}

	@Override
	public void destroy() {
		if (ad != null) {
			ad.destroy();
			// Clearing the field turns later show and destroy into no-ops.
			ad = null;
		}
	}

	public String getAdType() {
		return "TypeF Inter";
	}

}
