/*
 * Stand-in for Facebook Audience Network's AdSettings: with no ad server, a test device changes
 * nothing.
 */
package com.facebook.ads;

public class AdSettings {
	public static void addTestDevice(String deviceId) {
	}
}
