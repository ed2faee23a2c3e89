/*
 * Holding zs.g, calls c() on the client in zs.k and sets k to null when e.b() is non-negative, so
 * a given client is handled at most once.
 */
package com.google.android.gms.b;

import android.util.Log;

class zt implements Runnable {

	final zs a;

	zt(zs owner) {
		this.a = owner;
	}

	@Override
	public void run() {
		synchronized (this.a.g) {
			if ((0L <= this.a.e.b()) && (this.a.k != null)) {
				Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
				this.a.k.c();
				this.a.k = null;
			}
			return;
		}
	}

}
