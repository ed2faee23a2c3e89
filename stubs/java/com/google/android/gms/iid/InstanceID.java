/*
 * Stand-in for GCM's instance ID: the token is made on this machine, from an id drawn once per
 * app instance and the sender and scope asked for; no server is asked.
 */
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
	private static InstanceID instance;
	private final String id = UUID.randomUUID().toString();

	public static synchronized InstanceID getInstance(Context context) {
		if (instance == null) {
			instance = new InstanceID();
		}
		return instance;
	}

	public String getToken(String senderId, String scope) throws IOException {
		if (senderId == null || senderId.isEmpty()) {
			throw new IOException("MISSING_SENDER");
		}
		return id + ":" + scope + ":" + senderId;
	}
}
