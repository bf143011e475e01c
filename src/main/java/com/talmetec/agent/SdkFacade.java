/*
 * Static facade that forwards activity pause and resume events to one shared SdkCore instance.
 */
package com.talmetec.agent;

import android.content.Context;

import com.talmetec.common.SdkLog;

public class SdkFacade {

	private static final SdkCore sdk = new SdkCore();

	public static void onPause(Context context) {
		sdk.pause(context);
	}

	public static void onResume(Context context) {
		// Only resume guards against null; pause passes the context straight on.
		if (context == null) {
			SdkLog.warn("unexpected null context in onResume");
		} else {
			sdk.resume(context);
		}
	}

	/**
	 * Each mode carries a fixed integer code, read through getCode.
	 */
	public enum ChannelMode {
		E_UM_NORMAL(0),
		E_UM_GAME(1),

		E_UM_ANALYTICS_OEM(224), E_UM_GAME_OEM(225);

		private int code;

		ChannelMode(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}
	}
}
