/*
 * Stand-in for Google Mobile Ads' ad listener: onAdClosed() runs when a shown interstitial closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
