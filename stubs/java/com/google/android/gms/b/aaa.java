/*
 * Stand-in for Play services' pending result (shrunk name aaa): b(result) completes it, tells its
 * completion listener, then wakes whoever waits in a(time, unit).
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.u;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class aaa<R> implements u<R> {
	private final CountDownLatch done = new CountDownLatch(1);
	private volatile R result;
	private zx listener;

	void a(zx listener) {
		this.listener = listener;
	}

	void b(R result) {
		this.result = result;
		if (listener != null) {
			listener.a();
		}
		done.countDown();
	}

	@Override
	public R a(long time, TimeUnit unit) throws InterruptedException {
		done.await(time, unit);
		return result;
	}
}
