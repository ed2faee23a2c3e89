/*
 * Stand-in for Google Mobile Ads' AdRequest builder (shrunk name f): a() builds a request.
 */
package com.google.android.gms.ads;

public final class f {
	public AdRequest a() {
		return new AdRequest();
	}
}
