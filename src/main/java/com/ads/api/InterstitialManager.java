/*
 * Contract for loading a keyed interstitial for an Activity and releasing the ad it holds.
 */
package com.ads.api;

import android.app.Activity;

public interface InterstitialManager {

	public void loadInterstitial(Activity activity, String ad_key, InterstitialListener listener);

	public void destroy();
}
