/*
 * Holding the logger's lock, disconnects its managed client and clears it when the clock reads
 * non-negative, so a given client is handled at most once.
 */
package com.google.android.gms.b;

import android.util.Log;

class zt implements Runnable {

	final zs logger;

	zt(zs owner) {
		this.logger = owner;
	}

	@Override
	public void run() {
		synchronized (this.logger.lock) {
			if ((0L <= this.logger.clock.currentTimeMillis()) && (this.logger.managedClient != null)) {
				Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
				this.logger.managedClient.disconnect();
				this.logger.managedClient = null;
			}
		}
	}

}
