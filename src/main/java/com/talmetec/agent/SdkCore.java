package com.talmetec.agent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the usage session in the shared preferences file talmetec_session.
 */
public class SdkCore {

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("talmetec_session", Context.MODE_PRIVATE);
	}

	/**
	 * A resume more than SdkInfo.intervalMs after the last pause, or with no pause before, starts a
	 * new session; a quicker one continues it.
	 */
	public void resume(Context context) {
		// With collection off, nothing is read or written.
		if (!SdkInfo.collectEnabled)
			return;
		SharedPreferences prefs = prefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		long now = System.currentTimeMillis();
		long lastPause = prefs.getLong("pause_time", 0);
		// Example: with intervalMs 30000, a pause at 1000 and a resume at 40000 give 39000 >
		// 30000, so session_count goes up and duration restarts at 0.
		if (lastPause == 0 || now - lastPause > SdkInfo.intervalMs) {
			editor.putInt("session_count", prefs.getInt("session_count", 0) + 1);
			editor.putLong("duration", 0);
		}
		// One commit writes the count, the reset duration and the resume time together.
		editor.putLong("resume_time", now).commit();
	}

	/**
	 * Adds the time since the last resume to the session's duration.
	 */
	public void pause(Context context) {
		if (!SdkInfo.collectEnabled)
			return;
		SharedPreferences prefs = prefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		long now = System.currentTimeMillis();
		long resumed = prefs.getLong("resume_time", 0);
		// A resume_time of 0 means no resume since the last pause, so nothing is added.
		if (resumed > 0)
			editor.putLong("duration", prefs.getLong("duration", 0) + now - resumed);
		// Removing resume_time keeps a repeated pause from adding the same time twice.
		editor.putLong("pause_time", now).remove("resume_time").commit();
	}
}
