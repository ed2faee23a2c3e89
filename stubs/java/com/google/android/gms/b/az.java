/*
 * Stand-in for Play services' clearcut log event proto (shrunk name az), with the two arrays that
 * zs fills: k and r.
 */
package com.google.android.gms.b;

public class az {
	public int[] k = new int[0];
	public int[] r = new int[0];
}
