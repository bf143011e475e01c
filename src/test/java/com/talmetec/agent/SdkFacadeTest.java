/*
 * Checks SdkFacade's session rules against the talmetec_session preferences, and SdkInfo's getters
 * against talmetec_config, the ANDROID_ID setting and manifest meta-data. sessionRules changes the
 * static SdkInfo.intervalMs and collectEnabled while it runs and sets both back to usable values
 * before it ends.
 */
package com.talmetec.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sessionRules() throws Exception {
		SharedPreferences session = context.getSharedPreferences("talmetec_session", Context.MODE_PRIVATE);
		// One hour, so the few milliseconds between the calls below stay within the interval.
		SdkInfo.intervalMs = 60 * 60 * 1000L;
		SdkFacade.onResume(context);
		// The sleep makes the measured duration greater than zero.
		Thread.sleep(5);
		SdkFacade.onPause(context);
		long first = session.getLong("duration", 0);
		assertTrue(first > 0);

		// Back within the interval: the same session goes on.
		SdkFacade.onResume(context);
		Thread.sleep(5);
		SdkFacade.onPause(context);
		// Still one session: the second resume came within the hour, so duration grew instead of
		// being reset.
		assertEquals(1, session.getInt("session_count", 0));
		assertTrue(session.getLong("duration", 0) > first);

		// Past the interval: a new session.
		SdkInfo.intervalMs = -1;
		SdkFacade.onResume(context);
		assertEquals(2, session.getInt("session_count", 0));
		assertEquals(0, session.getLong("duration", -1));

		// With collection off, pause and resume change nothing: the count stays 2 and the duration
		// 0.
		SdkInfo.collectEnabled = false;
		SdkFacade.onPause(context);
		SdkFacade.onResume(context);
		SdkInfo.collectEnabled = true;
		assertEquals(2, session.getInt("session_count", 0));
		assertEquals(0, session.getLong("duration", -1));

		// A null context counts no session and logs the WARN entry "unexpected null context in
		// onResume" as the latest log item.
		SdkFacade.onResume(null);
		assertEquals(2, session.getInt("session_count", 0));
		ShadowLog.LogItem warning = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
		assertEquals(Log.WARN, warning.type);
		assertEquals("unexpected null context in onResume", warning.msg);
		// Leaves intervalMs at 30000 ms rather than -1 for whatever runs next.
		SdkInfo.intervalMs = 30000L;
	}

	@Test
	public void infoGetters() throws Exception {
		context.getSharedPreferences("talmetec_config", Context.MODE_PRIVATE).edit().putString("channel", "stored")
				.putString("appkey", "key1").putInt("slot", 3).commit();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
		// With no TALMETEC_CHANNEL meta-data yet, the channel comes from the stored preferences.
		assertEquals("stored", SdkInfo.getChannel(context));
		assertEquals("device1", SdkInfo.getDeviceId(context));
		assertEquals("key1", SdkInfo.getAppKey(context));
		assertEquals(3, SdkInfo.getSlot(context));

		// The channel is cached: clear it so that the meta-data is read again.
		Field cached = SdkInfo.class.getDeclaredField("cachedChannel");
		cached.setAccessible(true);
		// Sets the private static cachedChannel to null through reflection.
		cached.set(null, null);
		Bundle meta = new Bundle();
		meta.putString("TALMETEC_CHANNEL", "market");
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData = meta;
		// Once the meta-data is present and the cache is cleared, it wins over the stored channel.
		assertEquals("market", SdkInfo.getChannel(context));
	}
}
