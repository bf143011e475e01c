/*
 * Default manager: init stores the application context in AdLogger and hands the config JSON to
 * RemoteConfig, and each loadInterstitial builds a fresh InterstitialAdLoader. Call init first,
 * since lookups read that context and JSON.
 */
package com.ads.api;

import android.app.Activity;
import android.content.Context;

import com.ads.config.RemoteConfig;
import com.ads.loader.InterstitialAdLoader;
import com.ads.util.AdLogger;

public class DefaultAdManager extends AdManager {

	@Override
	public void init(Context context, String configJson) {
		if (context == null)
			return;
		AdLogger.appContext = context.getApplicationContext();
		RemoteConfig.getInstance().applyConfig(configJson);
	}

	@Override
	public void loadInterstitial(Context context, String ad_key, InterstitialListener listener) {
		InterstitialAdLoader loader = new InterstitialAdLoader(context);
		// The cast requires context to be an Activity; any other Context throws ClassCastException
		// here.
		loader.loadInterstitial((Activity) context, ad_key, listener);
	}
}
