/*
 * Stand-in for Google Mobile Ads' ad listener (shrunk name a_2): a() runs when a shown
 * interstitial closes.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
	public void a() {
	}
}
