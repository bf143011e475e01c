/*
 * Static lookups of the channel in the app's manifest meta-data and of the device's ANDROID_ID.
 */
package com.talmetec.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class DeviceConfig {

	/**
	 * The app's manifest meta-data TALMETEC_CHANNEL, or null when there is none.
	 */
	public static String getChannel(Context context) {
		// A missing meta-data bundle throws a NullPointerException here, which the catch turns
		// into null.
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
			          PackageManager.GET_META_DATA).metaData.getString("TALMETEC_CHANNEL");
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
