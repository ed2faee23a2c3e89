/*
 * Stand-in for Play services' proto serializer (shrunk name ay): toByteArray(proto) writes the
 * proto's two arrays as protobuf fields 1 and 2, each a packed list of varints.
 */
package com.google.android.gms.b;

import java.io.ByteArrayOutputStream;

public final class ay {
	public static byte[] toByteArray(az proto) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		field(out, 1, proto.k);
		field(out, 2, proto.r);
		return out.toByteArray();
	}

	private static void field(ByteArrayOutputStream out, int number, int[] values) {
		if (values.length == 0) {
			return;
		}
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		for (int value : values) {
			varint(packed, value & 0xFFFFFFFFL);
		}
		varint(out, (number << 3) | 2);
		varint(out, packed.size());
		out.write(packed.toByteArray(), 0, packed.size());
	}

	private static void varint(ByteArrayOutputStream out, long value) {
		while (value >= 0x80) {
			out.write((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		out.write((int) value);
	}
}
