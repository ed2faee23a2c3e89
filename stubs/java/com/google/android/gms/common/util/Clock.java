/*
 * Stand-in for Play services' Clock: currentTimeMillis() gives the time in milliseconds.
 */
package com.google.android.gms.common.util;

public interface Clock {
	long currentTimeMillis();
}
