/*
 * Stand-in for Play services' clearcut logger API: logs one event through a client and returns
 * its pending result.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface ClearcutLoggerApi {
	PendingResult<Status> logEvent(GoogleApiClient client, LogEventParcelable event);
}
