/*
 * Stand-in for Play services' pending-operation count (shrunk name aad): increment() counts one
 * up, decrement() one down, get() reads it.
 */
package com.google.android.gms.b;

import java.util.concurrent.atomic.AtomicInteger;

public final class aad {
	private final AtomicInteger count = new AtomicInteger();

	void increment() {
		count.incrementAndGet();
	}

	void decrement() {
		count.decrementAndGet();
	}

	public int get() {
		return count.get();
	}
}
