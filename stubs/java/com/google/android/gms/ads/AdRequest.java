/*
 * Stand-in for Google Mobile Ads' ad request and its builder: no targeting, no network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
