/*
 * Static holder for the shared application context and a main-thread Handler, plus info logging
 * under the MobAds tag.
 */
package com.ads.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdLogger {

	public static Context appContext = null;
	public static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public static void log(String msg) {
		Log.i("MobAds", msg);
	}
}
