/*
 * Stand-in for Play services' default clock (shrunk name e): the wall clock.
 */
package com.google.android.gms.common.util;

public final class e implements c {
	@Override
	public long b() {
		return System.currentTimeMillis();
	}
}
