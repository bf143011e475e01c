/*
 * Stand-in for the online config client (not the real client, whose server can't be had): fetches the
 * app's parameters, one JSON object, from the address in the app's manifest meta-data ONLINE_CONFIG_URL
 * (a file: or loopback http: URL) and keeps them in shared preferences.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class OnlineConfigAgent {

	private static final OnlineConfigAgent instance = new OnlineConfigAgent();

	private UmengOnlineConfigureListener listener;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
		this.listener = listener;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("onlineconfig", Context.MODE_PRIVATE);
	}

	/**
	 * Fetches in the call itself; a failed fetch is logged and keeps what was fetched before.
	 */
	public void updateOnlineConfig(Context context) {
		try {
			String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("ONLINE_CONFIG_URL");
			InputStream in = new URL(url).openStream();
			String body;
			try {
				body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			} finally {
				in.close();
			}
			JSONObject data = new JSONObject(body);
			prefs(context).edit().putString("params", body).commit();
			if (listener != null)
				listener.onDataReceived(data);
		} catch (Exception e) {
			Log.w("OnlineConfig", "update failed: " + e);
		}
	}

	/**
	 * The kept parameter for key, "" when there is none.
	 */
	public String getConfigParams(Context context, String key) {
		try {
			return new JSONObject(prefs(context).getString("params", "{}")).optString(key);
		} catch (Exception e) {
			return "";
		}
	}
}
