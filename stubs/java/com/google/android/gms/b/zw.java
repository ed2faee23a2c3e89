/*
 * Stand-in for Play services' clearcut log runnable (shrunk name zw), run on zs's background
 * thread: the client becomes zs's managed client, the event's proto is filled and serialized, and
 * the operation goes to the client and completes with success.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;

class zw implements Runnable {
	final zs a;
	final q b;
	final aaa<Status> c;

	zw(zs owner, q client, aaa<Status> result) {
		this.a = owner;
		this.b = client;
		this.c = result;
	}

	@Override
	public void run() {
		synchronized (a.g) {
			a.k = b;
		}
		aab operation = (aab) c;
		zs.b(operation.a);
		b.a(operation).b(new Status(0));
	}
}
