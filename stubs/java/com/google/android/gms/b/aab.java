/*
 * Stand-in for Play services' clearcut log operation (shrunk name aab): the event to log through a
 * client, completed with a Status.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

class aab extends aaa<Status> {
	final LogEventParcelable event;
	final GoogleApiClient client;

	aab(LogEventParcelable event, GoogleApiClient client) {
		this.event = event;
		this.client = client;
	}
}
