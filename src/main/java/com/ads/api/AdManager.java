/*
 * Abstract entry point for ad calls; getInstance returns one static instance, created eagerly as a
 * DefaultAdManager.
 */
package com.ads.api;

import android.content.Context;

public abstract class AdManager {
	
	private static AdManager instance = new DefaultAdManager();
	
	public static AdManager getInstance(){
		return instance;
	}
	
	public abstract void init(Context context, String configJson);
	
	public abstract void loadInterstitial(Context context, String ad_key, InterstitialListener listener);

}
