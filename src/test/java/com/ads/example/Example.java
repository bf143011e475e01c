/*
 * Runs a demo app under Robolectric: the activity's onCreate initialises AdManager with CONFIG and
 * loads the "inter" interstitial with itself as listener, while its onResume and onPause report to
 * SdkFacade. The listener callbacks print what the app would do, and the SDK version is printed
 * last.
 */
package com.ads.example;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.ads.api.AdManager;
import com.ads.api.InterstitialListener;
import com.ads.api.InterstitialManager;
import com.talmetec.agent.SdkFacade;
import com.talmetec.agent.SdkInfo;

/**
 * Plays an app that loads an interstitial and reports its sessions: `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * Three units tried in queue order: G, then A, then F.
	 */
	static final String CONFIG = "{\"inter\":{\"pf\":[{\"cate\":\"G\",\"pub\":\"gdt-pos\"},"
			+ "{\"cate\":\"A\",\"pub\":\"a-unit\"},{\"cate\":\"F\",\"pub\":\"f-unit\"}]}}";

	public static class AppActivity extends Activity implements InterstitialListener {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			AdManager.getInstance().init(this, CONFIG);
			// The activity is its own listener, so the ad chain reports back through the two
			// methods below.
			AdManager.getInstance().loadInterstitial(this, "inter", this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			SdkFacade.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			SdkFacade.onPause(this);
		}

		public void loadAd() {
			System.out.println("app: no queued ad left, the app loads its own");
		}

		public void setCallback(InterstitialManager manager) {
			System.out.println("app: setCallback reached, an ad is shown");
		}
	}

	@Test
	public void run() {
		// Sends android.util.Log output, such as SDK warnings, to the test's standard output.
		ShadowLog.stream = System.out;
		// create starts the ad chain; resume then pause records a session and adds its length to
		// the duration.
		AppActivity app = Robolectric.buildActivity(AppActivity.class).create().resume().pause().get();
		System.out.println("SDK version " + SdkInfo.getSdkVersion(app));
	}
}
