/*
 * Stand-in for Play services' PendingResult (shrunk name u): a(time, unit) waits for the result.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public interface u<R> {
	R a(long time, TimeUnit unit) throws InterruptedException;
}
