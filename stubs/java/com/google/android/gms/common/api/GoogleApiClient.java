/*
 * Stand-in for Play services' GoogleApiClient: it takes API calls and disconnect() disconnects it.
 * The caller of the logger hands one in.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
	/**
	 * Takes an API call; with no service behind this stand-in, the call is handed back for its
	 * caller to complete.
	 */
	public <T> T execute(T call) {
		return call;
	}

	public abstract void disconnect();
}
