/*
 * Drives AdManager under Robolectric: each test gives init a JSON config, loads the "inter"
 * position and checks which InterstitialListener methods run, in order. Ads appear as dialogs, and
 * cancelling the latest one stands for the user closing it. setCallback marks an ad being shown
 * and hands over its InterstitialManager; loadAd marks that the queue ran out and the app must
 * load its own ad.
 */
package com.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.ads.config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	/**
	 * Three units in queue order, with categories G, A and F and their pub ids.
	 */
	private static final String UNITS = "[{\"cate\":\"G\",\"pub\":\"g1\"},{\"cate\":\"A\",\"pub\":\"a1\"},"
			+ "{\"cate\":\"F\",\"pub\":\"f1\"}]";

	private Activity activity;
	/**
	 * Records listener calls by name so that each test can compare the exact sequence as a string.
	 */
	private final List<String> calls = new ArrayList<String>();
	private InterstitialManager manager;
	private final InterstitialListener listener = new InterstitialListener() {
		public void loadAd() {
			calls.add("loadAd");
		}

		public void setCallback(InterstitialManager m) {
			// Kept so that destroyReleasesTheShownAd can call destroy on the manager of the shown
			// ad.
			manager = m;
			calls.add("setCallback");
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void load(String config) {
		AdManager.getInstance().init(activity, config);
		AdManager.getInstance().loadInterstitial(activity, "inter", listener);
	}

	private void cancelAd() {
		// Cancelling fires the dialog's cancel listener, which the ad turns into a close callback;
		// Dialog posts that cancel message, so the main looper must idle before the test asserts.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void configFromAppIsKeptAndNullContextIgnored() {
		// The second init, with a null context, must not replace the config given by the first; an
		// absent key gives null.
		AdManager.getInstance().init(activity, "{\"inter\":{\"pos\":3}}");
		AdManager.getInstance().init(null, "{}");
		assertEquals("{\"pos\":3}", RemoteConfig.getInstance().getConfigParam("inter"));
		assertNull(RemoteConfig.getInstance().getConfigParam("other"));
	}

	/**
	 * Only two of the three units show: the G unit, with no appid, gives no ad, then A shows,
	 * closes, F shows, closes, and the empty queue ends in loadAd.
	 */
	@Test
	public void chainShowsUnitsInOrderThenHandsBack() {
		load("{\"inter\":{\"pf\":" + UNITS + "}}");
		assertEquals("[setCallback]", calls.toString());
		cancelAd();
		assertEquals("[setCallback, setCallback]", calls.toString());
		cancelAd();
		assertEquals("[setCallback, setCallback, loadAd]", calls.toString());
	}

	/**
	 * destroy dismisses the dialog with no callback, so no further unit loads and no new dialog
	 * opens.
	 */
	@Test
	public void destroyReleasesTheShownAd() {
		load("{\"inter\":{\"pf\":" + UNITS + "}}");
		Dialog a = ShadowDialog.getLatestDialog();
		manager.destroy();
		assertFalse(a.isShowing());
		assertSame(a, ShadowDialog.getLatestDialog());
		assertEquals("[setCallback]", calls.toString());
	}

	@Test
	public void offlineUnitsFailAndHandBack() {
		// With no active network, the A and F units fail on load; G also gives no ad, so the queue
		// runs straight to loadAd.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		load("{\"inter\":{\"pf\":" + UNITS + "}}");
		assertEquals("[loadAd]", calls.toString());
	}

	@Test
	public void missingConfigLoadsNothing() {
		// No "inter" entry: nothing loads, no listener call is made and no dialog ever opens.
		load("{\"other\":{\"pf\":" + UNITS + "}}");
		assertEquals("[]", calls.toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void emptyPubTakesTheTypeDefaultAndUnusableUnitsAreSkipped() {
		// Exactly one setCallback and no loadAd: some unit still shows despite the X category and
		// the empty pubs.
		load("{\"inter\":{\"dpa\":\"a0\",\"pf\":[{\"cate\":\"X\",\"pub\":\"x1\"},{\"cate\":\"F\",\"pub\":\"\"},"
				+ "{\"cate\":\"A\",\"pub\":\"\"}]}}");
		assertEquals("[setCallback]", calls.toString());
	}

	@Test
	public void gdtClickClosesAndMovesOn() {
		load("{\"inter\":{\"pf\":[{\"cate\":\"G\",\"pub\":\"g1\",\"appid\":\"app\"}]}}");
		assertEquals("[setCallback]", calls.toString());
		Dialog gdt = ShadowDialog.getLatestDialog();
		((ViewGroup) gdt.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(gdt.isShowing());
		// The click closed the ad, and with no unit left the chain ends in loadAd.
		assertEquals("[setCallback, loadAd]", calls.toString());
	}

	@Test
	public void onlineParametersGiveTheConfig() throws Exception {
		File file = File.createTempFile("params", ".json");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write("{\"inter\":{\"pf\":[{\"cate\":\"A\",\"pub\":\"a1\"}]}}");
		writer.close();
		Bundle meta = new Bundle();
		meta.putBoolean("UMENG_LOCAL_VERSION", true);
		meta.putString("ONLINE_CONFIG_URL", file.toURI().toString());
		// Points ONLINE_CONFIG_URL at the temp file's file: URI, so the online fetch reads the
		// params written above.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = meta;

		// The app passes an empty config, yet the A unit from the fetched params shows.
		load("{}");
		assertEquals("[setCallback]", calls.toString());
		// A position absent from the params makes no further listener call.
		AdManager.getInstance().loadInterstitial(activity, "missing", listener);
		assertEquals("[setCallback]", calls.toString());
	}
}
