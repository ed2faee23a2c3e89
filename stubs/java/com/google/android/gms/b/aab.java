/*
 * Stand-in for Play services' clearcut log operation (shrunk name aab): the event to log through a
 * client, completed with a Status.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;

class aab extends aaa<Status> {
	final LogEventParcelable a;
	final q b;

	aab(LogEventParcelable event, q client) {
		this.a = event;
		this.b = client;
	}
}
