/*
 * Builds a pending log operation for a client and event, hands it to one background thread shared
 * by every instance, and returns that operation to the caller at once. The static executor is
 * created lazily under the static lock a. The instance lock g and client field k are shared with
 * the zt runnable held in l, which calls c() on k and clears it. The static b(event) fills two
 * arrays of a LogEventParcelable and then stores ay.a of its i_3 in c.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zs implements com.google.android.gms.clearcut.h {

	final Object g;
	final com.google.android.gms.common.util.c e;
	private long h;
	private ScheduledFuture<?> j;
	com.google.android.gms.common.api.q k;
	private final Runnable l;
	private final long i;
	private final zy f;
	private static ScheduledExecutorService b;
	private static final Object a = new Object();

	static final aad c;
	/**
	 * Default timeout is two minutes converted to milliseconds, so 120000.
	 */
	private static final long d;

	public zs() {
		this(new com.google.android.gms.common.util.e(), d,
				new zz());
	}

	public zs(
			com.google.android.gms.common.util.c clock,
			long timeout, zy policy) {
		this.g = new Object();
		this.h = 0L;
		this.j = null;
		this.k = null;
		this.l = new zt(this);

		this.e = clock;
		this.i = timeout;
		this.f = policy;
	}

	private com.google.android.gms.common.api.u<Status> a(
			com.google.android.gms.common.api.q client,
			aaa<Status> result) {
		b().execute(
				new zw(this, client,
						result));
		// zt disconnects the managed client once the timeout has passed since the last log call.
		synchronized (g) {
			h = e.b() + i;
			if (j != null) {
				j.cancel(false);
			}
			j = b().schedule(l, i, TimeUnit.MILLISECONDS);
		}
		return result;
	}

	private aab b(
			com.google.android.gms.common.api.q client,
			LogEventParcelable event) {
		c.a();
		aab pending = new aab(event, client);

		pending.a(new zx(this));
		return pending;
	}

	private ScheduledExecutorService b() {
		synchronized (a) {
			if (b == null) {
				// A single thread, so submitted work runs one item at a time in submission order.
				b = Executors
						.newSingleThreadScheduledExecutor(new zu(this));
			}
		}
		return b;
	}

	static void b(LogEventParcelable event) {
		if ((event.j != null)
				&& (event.i_3.k.length == 0)) {
			// This fill happens only when the array is empty, so arrays that are already set are
			// kept.
			event.i_3.k = event.j
					.a();
		}
		if ((event.k != null)
				&& (event.i_3.r.length == 0)) {
			event.i_3.r = event.k
					.a();
		}
		// Runs after both fills so that ay.a sees the filled arrays.
		event.c = ay.a(event.i_3);
	}

	static {

		c = new aad();

		long delay = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
		d = delay;
	}

	@Override
	public com.google.android.gms.common.api.u<Status> a(
			com.google.android.gms.common.api.q client, LogEventParcelable event) {

		return a(client, b(client, event));
	}

}
