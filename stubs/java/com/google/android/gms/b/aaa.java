/*
 * Stand-in for Play services' pending result (shrunk name aaa): setResult(result) completes it,
 * tells its completion listener, then wakes whoever waits in await(time, unit).
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.PendingResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class aaa<R> implements PendingResult<R> {
	private final CountDownLatch done = new CountDownLatch(1);
	private volatile R result;
	private zx listener;

	void setCompletionListener(zx listener) {
		this.listener = listener;
	}

	void setResult(R result) {
		this.result = result;
		if (listener != null) {
			listener.onComplete();
		}
		done.countDown();
	}

	@Override
	public R await(long time, TimeUnit unit) throws InterruptedException {
		done.await(time, unit);
		return result;
	}
}
