/*
 * Static SDK settings plus lazily cached lookups for channel, device id, app key and slot. Each
 * getter fills its cache from the first non-empty result and returns that value afterwards. An
 * empty result is looked up again on the next call.
 */
package com.talmetec.agent;

import android.content.Context;
import android.text.TextUtils;

import com.talmetec.common.DeviceConfig;
import com.talmetec.common.StoredConfig;

/**
 * Gives client applications some basic configuration info about the SDK.
 */
public class SdkInfo {
	public static int debugLevel;
	public static String mainChannel = null;
	public static String subChannel = null;
	public static String userTag = "";
	public static String extraTag = "";
	public static boolean debugMode = false;
	public static boolean collectEnabled = true;
	public static boolean sendEnabled = true;
	/**
	 * Interval in milliseconds.
	 */
	public static long intervalMs = 30000L; // default: 30 seconds

	private static String cachedChannel = null;
	/**
	 * Package-visible so classes in this package can set it; getLocation returns this same array,
	 * not a copy.
	 */
	static double[] location = null;

	public static String getChannel(Context context) {
		// Device config is tried first, and stored config only when that yields empty; once
		// non-empty, the cached channel is never refreshed.
		if (TextUtils.isEmpty(cachedChannel)) {
			cachedChannel = DeviceConfig.getChannel(context);
			if (TextUtils.isEmpty(cachedChannel)) {
				cachedChannel = StoredConfig.getInstance(context).getChannel();
			}
		}

		return cachedChannel;
	}

	public static double[] getLocation() {
		return location;
	}

	private static String cachedDeviceId = null;

	public static String getDeviceId(Context context) {
		if (TextUtils.isEmpty(cachedDeviceId)) {
			cachedDeviceId = DeviceConfig.getDeviceId(context);
		}
		return cachedDeviceId;
	}

	private static String cachedAppKey = null;

	public static String getAppKey(Context context) {
		if (TextUtils.isEmpty(cachedAppKey)) {
			cachedAppKey = StoredConfig.getInstance(context).getAppKey();
		}

		return cachedAppKey;
	}

	private static int cachedSlot = 0;

	public static int getSlot(Context context) {
		// Zero marks the cache as unfilled, so a stored slot of 0 is read again on every call.
		if (cachedSlot == 0) {
			cachedSlot = StoredConfig.getInstance(context).getSlot();
		}

		return cachedSlot;
	}

	/**
	 * Returns the SDK version.
	 */
	public static String getSdkVersion(Context context) {
		// The version is a constant string, the same for any context.
		return "6.1.0";
	}
}
