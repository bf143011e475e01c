/*
 * Base for platform ads: holds the context, the ad id and the AdCallback the loader sets before
 * calling loadAd.
 */
package com.ads.platform;

import android.content.Context;

import com.ads.loader.AdCallback;

public abstract class InterstitialAd {

	protected AdCallback	listener	= null;

	Context					context		= null;
	String					adId		= null;

	public InterstitialAd(Context context, String adId) {
		this.context = context;
		this.adId = adId;
		// init runs from this constructor, before a subclass's field initializers and constructor
		// body, so it must not rely on them.
		init();
	}

	public void setCallback(AdCallback listener) {
		this.listener = listener;
	}

	public abstract void init();

	public abstract void show();

	public abstract void loadAd();

	public abstract void destroy();

}
