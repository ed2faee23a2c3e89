/*
 * Stand-in for Play services' clearcut logger API (shrunk name h): logs one event through a
 * client and returns its pending result.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

public interface h {
	u<Status> a(q client, LogEventParcelable event);
}
