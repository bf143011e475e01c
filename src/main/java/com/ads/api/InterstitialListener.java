/*
 * Client callbacks: loadAd when the waterfall runs out or fails, setCallback with the loader once
 * an ad opens.
 */
package com.ads.api;

public interface InterstitialListener {

	public void loadAd();
	
	public void setCallback(InterstitialManager manager);
}
