/*
 * Stand-in for Play services' clearcut log event: the proto i_3, the producers j and k of its two
 * arrays, and c, the serialized proto.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.b.az;

public class LogEventParcelable {
	/**
	 * Produces one of the proto's arrays when the event is logged.
	 */
	public interface Producer {
		int[] produce();
	}

	public az i_3 = new az();
	public Producer j;
	public Producer k;
	public byte[] c;
}
