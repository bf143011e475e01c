/*
 * Lets a platform ad report back: attachAd once it has opened, requestNext to move on to the
 * following unit.
 */
package com.ads.loader;

import com.ads.platform.InterstitialAd;

public interface AdCallback {
	
	public abstract void attachAd(InterstitialAd ad);
	
	public abstract void requestNext();

}
