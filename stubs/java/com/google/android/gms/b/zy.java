/*
 * Stand-in for Play services' clearcut logging policy (shrunk name zy); zs only keeps it.
 */
package com.google.android.gms.b;

public interface zy {
}
