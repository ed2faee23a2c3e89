/*
 * Stand-in for Play services' clearcut completion listener (shrunk name zx): a finished log
 * operation takes one off the pending count.
 */
package com.google.android.gms.b;

class zx {
	final zs logger;

	zx(zs owner) {
		this.logger = owner;
	}

	void onComplete() {
		zs.pendingCount.decrement();
	}
}
