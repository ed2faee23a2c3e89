/*
 * Builds a pending log operation for a client and event, hands it to one background thread shared
 * by every instance, and returns that operation to the caller at once. The static executor is
 * created lazily under the static executorLock. The instance lock and managedClient are shared
 * with the zt runnable held in disconnectRunnable, which disconnects managedClient and clears it.
 * The static prepare(event) fills two arrays of a LogEventParcelable and then stores the
 * serialized i_3 in c.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zs implements ClearcutLoggerApi {

	final Object lock;
	final Clock clock;
	private long disconnectTime;
	private ScheduledFuture<?> pendingDisconnect;
	GoogleApiClient managedClient;
	private final Runnable disconnectRunnable;
	private final long timeout;
	private final zy policy;
	private static ScheduledExecutorService executor;
	private static final Object executorLock = new Object();

	static final aad pendingCount;
	/**
	 * Default timeout is two minutes converted to milliseconds, so 120000.
	 */
	private static final long defaultTimeout;

	public zs() {
		this(new DefaultClock(), defaultTimeout,
				new zz());
	}

	public zs(
			Clock clock,
			long timeout, zy policy) {
		this.lock = new Object();
		this.disconnectTime = 0L;
		this.pendingDisconnect = null;
		this.managedClient = null;
		this.disconnectRunnable = new zt(this);

		this.clock = clock;
		this.timeout = timeout;
		this.policy = policy;
	}

	private PendingResult<Status> submit(
			GoogleApiClient client,
			aaa<Status> result) {
		getExecutor().execute(
				new zw(this, client,
						result));
		// zt disconnects the managed client once the timeout has passed since the last log call.
		synchronized (lock) {
			disconnectTime = clock.currentTimeMillis() + timeout;
			if (pendingDisconnect != null) {
				pendingDisconnect.cancel(false);
			}
			pendingDisconnect = getExecutor().schedule(disconnectRunnable, timeout, TimeUnit.MILLISECONDS);
		}
		return result;
	}

	private aab newOperation(
			GoogleApiClient client,
			LogEventParcelable event) {
		pendingCount.increment();
		aab pending = new aab(event, client);

		pending.setCompletionListener(new zx(this));
		return pending;
	}

	private ScheduledExecutorService getExecutor() {
		synchronized (executorLock) {
			if (executor == null) {
				// A single thread, so submitted work runs one item at a time in submission order.
				executor = Executors
						.newSingleThreadScheduledExecutor(new zu(this));
			}
		}
		return executor;
	}

	static void prepare(LogEventParcelable event) {
		if ((event.j != null)
				&& (event.i_3.k.length == 0)) {
			// This fill happens only when the array is empty, so arrays that are already set are
			// kept.
			event.i_3.k = event.j
					.produce();
		}
		if ((event.k != null)
				&& (event.i_3.r.length == 0)) {
			event.i_3.r = event.k
					.produce();
		}
		// Runs after both fills so that the serialized bytes hold the filled arrays.
		event.c = ay.toByteArray(event.i_3);
	}

	static {

		pendingCount = new aad();

		defaultTimeout = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
	}

	@Override
	public PendingResult<Status> logEvent(
			GoogleApiClient client, LogEventParcelable event) {

		return submit(client, newOperation(client, event));
	}

}
