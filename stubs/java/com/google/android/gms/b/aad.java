/*
 * Stand-in for Play services' pending-operation count (shrunk name aad): a() counts one up, b()
 * one down, c() reads it.
 */
package com.google.android.gms.b;

import java.util.concurrent.atomic.AtomicInteger;

public final class aad {
	private final AtomicInteger count = new AtomicInteger();

	void a() {
		count.incrementAndGet();
	}

	void b() {
		count.decrementAndGet();
	}

	public int c() {
		return count.get();
	}
}
