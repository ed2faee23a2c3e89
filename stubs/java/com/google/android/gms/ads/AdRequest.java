/*
 * Stand-in for Google Mobile Ads' ad request: no targeting, no network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}
}
