/*
 * Stand-in for Play services' GoogleApiClient (shrunk name q): it takes API calls and c()
 * disconnects it. The caller of the logger hands one in.
 */
package com.google.android.gms.common.api;

public abstract class q {
	/**
	 * Takes an API call; with no service behind this stand-in, the call is handed back for its
	 * caller to complete.
	 */
	public <T> T a(T call) {
		return call;
	}

	public abstract void c();
}
