package com.talmetec.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings, in the shared preferences file talmetec_config.
 */
public class StoredConfig {

	private SharedPreferences prefs;

	private StoredConfig(Context context) {
		// Private mode: only this app reads the file.
		prefs = context.getSharedPreferences("talmetec_config", Context.MODE_PRIVATE);
	}

	/**
	 * A light wrapper: the context caches the preferences themselves.
	 */
	public static StoredConfig getInstance(Context context) {
		return new StoredConfig(context);
	}

	public String getChannel() {
		// Null when no channel was stored.
		return prefs.getString("channel", null);
	}

	public String getAppKey() {
		// Null when no app key was stored.
		return prefs.getString("appkey", null);
	}

	/**
	 * 0 when unset.
	 */
	public int getSlot() {
		return prefs.getInt("slot", 0);
	}
}
