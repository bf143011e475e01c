/*
 * Stand-in for ad platform A's interstitial SDK (not the real SDK): load answers at once, failing
 * when the device has no connected network, and show puts a plain dialog with the word "Ad" on screen.
 */
package com.typea.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class Interstitial {

	/** The code given to onFailed with no network. */
	private static final int NO_NETWORK = 2;

	private final Context context;
	private Listener listener;
	private Dialog dialog;

	public Interstitial(Context context, String adId) {
		this.context = context;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void load() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			listener.onFailed(NO_NETWORK);
		} else {
			listener.onLoaded();
		}
	}

	public void show() {
		TextView view = new TextView(context);
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0, 120, 60));
		dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				listener.onClosed();
			}
		});
		dialog.show();
		listener.onShown();
	}

	/** Dismisses the ad with no callback. */
	public void destroy() {
		if (dialog != null)
			dialog.dismiss();
	}

	public interface Listener {

		void onLoaded();

		void onFailed(int code);

		void onShown();

		void onClosed();
	}
}
