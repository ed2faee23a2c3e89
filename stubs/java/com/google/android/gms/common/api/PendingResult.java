/*
 * Stand-in for Play services' PendingResult: await(time, unit) waits for the result.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public interface PendingResult<R> {
	R await(long time, TimeUnit unit) throws InterruptedException;
}
