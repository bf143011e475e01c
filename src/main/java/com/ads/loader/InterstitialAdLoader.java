/*
 * Runs an interstitial waterfall: loadInterstitial looks up the JSON for a key, fills the queue
 * and starts loadNextAd, which pops units in order and builds the matching platform ad. Each ad
 * reports back through AdCallback: requestNext tries the following unit, and attachAd keeps the
 * opened ad for destroy and passes this loader to the client. When the queue runs dry, the
 * client's loadAd is called.
 */
package com.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ads.api.InterstitialListener;
import com.ads.config.RemoteConfig;
import com.ads.config.RemoteConfig.ConfigListener;
import com.ads.model.AdUnit;
import com.ads.platform.GdtInterstitial;
import com.ads.platform.InterstitialAd;
import com.ads.platform.TypeAInterstitial;
import com.ads.platform.TypeFInterstitial;
import com.ads.util.AdLogger;

public class InterstitialAdLoader extends BaseAdLoader implements AdCallback {

	private InterstitialListener				listener		= null;

	private InterstitialAd						ad				= null;

	public InterstitialAdLoader(Context context) {
		super(context);
	}

	@Override
	public void requestNext() {
		loadNextAd();
	}

	@Override
	public void loadInterstitial(Activity activity, String ad_key, InterstitialListener listener) {
		this.listener = listener;

		try {
			final String adJson = RemoteConfig.getInstance().getConfigParam(ad_key);
			// With no config for the key, only an empty listener is registered, so nothing loads
			// and no client callback fires on this path.
			if (TextUtils.isEmpty(adJson)) {
				RemoteConfig.getInstance().addListener(new ConfigListener() {
				});
			} else {
				parseConfig(adQueue, adJson);
				loadNextAd();
			}

		} catch (Exception e) {
			e.printStackTrace();
			AdLogger.log(e.toString());
			if (listener != null)
				listener.loadAd();
		}
	}

	@Override
	public void attachAd(InterstitialAd ad) {
		this.ad = ad;
		if (listener != null)
			listener.setCallback(this);
	}

	public void loadNextAd() {
		try {
			if (adQueue.isEmpty()) {
				AdLogger.log("inter ads empty");
				if (listener != null)
					listener.loadAd();
			} else {
				// Popping before loading means each unit is tried once per parse; e.g. with queue
				// [A, G], an A no-fill moves to G, and a G no-fill then finds the queue empty and
				// calls loadAd.
				AdUnit unit = adQueue.removeFirst();
				if (unit != null) {
					// Units with no id, even after the type default, are skipped for the next one.
					if (!TextUtils.isEmpty(unit.getAdId())) {
						InterstitialAd ad = null;
						// A missing cate field arrives as an empty string from optString, which
						// matches none of these branches.
						if (unit.getType().equals("A")) {
							ad = new TypeAInterstitial(context, unit.getAdId());
						} else if (unit.getType().equals("F")) {
							ad = new TypeFInterstitial(context, unit.getAdId());
						} else if (unit.getType().equals("G")) {
							ad = new GdtInterstitial(context, unit.getAdId(), unit.getAppId());
						}
						// An unrecognised type leaves ad null and is skipped for the next unit.
						if (ad != null) {
							ad.setCallback(this);
							ad.loadAd();
						} else {
							loadNextAd();
						}
					} else {
						loadNextAd();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AdLogger.log(e.toString());
		}
	}

	@Override
	public void destroy() {
		if (ad != null) {
			// Only the ad last passed to attachAd is destroyed here.
			ad.destroy();
			ad = null;
		}
	}

}
