/*
 * Writes warnings to the Android log under the tag Talmetec.
 */
package com.talmetec.common;

import android.util.Log;

public class SdkLog {

	public static void warn(String msg) {
		Log.w("Talmetec", msg);
	}
}
