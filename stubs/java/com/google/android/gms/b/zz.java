/*
 * Stand-in for Play services' default clearcut logging policy (shrunk name zz).
 */
package com.google.android.gms.b;

public class zz implements zy {
}
