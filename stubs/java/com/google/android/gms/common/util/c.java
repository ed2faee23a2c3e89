/*
 * Stand-in for Play services' Clock (shrunk name c): b() gives the time in milliseconds.
 */
package com.google.android.gms.common.util;

public interface c {
	long b();
}
