/*
 * Stand-in for Play services' clearcut completion listener (shrunk name zx): a finished log
 * operation takes one off the pending count.
 */
package com.google.android.gms.b;

class zx {
	final zs a;

	zx(zs owner) {
		this.a = owner;
	}

	void a() {
		zs.c.b();
	}
}
