/*
 * Stand-in for the GDT ad SDK's interstitial listener (not the real SDK).
 */
package com.qq.e.ads.interstitial;

public interface InterstitialADListener {

	void onADReceive();

	void onNoAD(int errorCode);

	void onADOpened();

	void onADExposure();

	void onADClosed();

	void onADLeftApplication();
}
