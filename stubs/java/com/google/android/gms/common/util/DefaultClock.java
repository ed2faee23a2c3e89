/*
 * Stand-in for Play services' default clock: the wall clock.
 */
package com.google.android.gms.common.util;

public final class DefaultClock implements Clock {
	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
