/*
 * Stand-in for Google Mobile Ads' interstitial (shrunk name j): a request loads a blank ad at once;
 * showing it closes it at once and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class j {
	private a_2 listener;
	private boolean loaded;

	public j(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(AdRequest request) {
		loaded = true;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.a();
		}
	}
}
