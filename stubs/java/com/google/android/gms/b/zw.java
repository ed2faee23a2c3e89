/*
 * Stand-in for Play services' clearcut log runnable (shrunk name zw), run on zs's background
 * thread: the client becomes zs's managed client, the event's proto is filled and serialized, and
 * the operation goes to the client and completes with success.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

class zw implements Runnable {
	final zs logger;
	final GoogleApiClient client;
	final aaa<Status> result;

	zw(zs owner, GoogleApiClient client, aaa<Status> result) {
		this.logger = owner;
		this.client = client;
		this.result = result;
	}

	@Override
	public void run() {
		synchronized (logger.lock) {
			logger.managedClient = client;
		}
		aab operation = (aab) result;
		zs.prepare(operation.event);
		client.execute(operation).setResult(new Status(0));
	}
}
