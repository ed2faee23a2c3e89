/*
 * Stand-in for the host's media store (the "media" content provider of a device): it answers the
 * app's queries from the files found on external storage now, images for the images collection
 * and audio files for the audio collection and for one audio item by id. Newest files come first;
 * an item's id is its place in that order, from 1. The start and the tests register it with
 * Robolectric, as the host would.
 */
package com.renvario.phototovideomaker.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
	private static final String[] IMAGE_TYPES = { ".jpg", ".jpeg", ".png" };
	private static final String[] AUDIO_TYPES = { ".mp3", ".m4a", ".aac", ".wav", ".ogg" };

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// content://media/external/images/media[/id] or content://media/external/audio/media[/id]
		List<String> segments = uri.getPathSegments();
		if (segments.size() < 3) {
			return null;
		}
		List<File> files = new ArrayList<>();
		collect(Environment.getExternalStorageDirectory(),
				"audio".equals(segments.get(1)) ? AUDIO_TYPES : IMAGE_TYPES, files);
		files.sort(Comparator.comparingLong(File::lastModified).reversed()
				.thenComparing(File::getPath));
		if (projection == null) {
			projection = new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA };
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		long onlyId = segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1;
		for (int i = 0; i < files.size(); i++) {
			if (onlyId == -1 || onlyId == i + 1) {
				cursor.addRow(row(projection, i + 1, files.get(i)));
			}
		}
		return cursor;
	}

	private static Object[] row(String[] projection, long id, File file) {
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			switch (projection[i]) {
			case MediaStore.MediaColumns._ID:
				row[i] = id;
				break;
			case MediaStore.MediaColumns.DATA:
				row[i] = file.getPath();
				break;
			case MediaStore.Images.ImageColumns.ORIENTATION:
				row[i] = 0;
				break;
			default:
				break;
			}
		}
		return row;
	}

	private static void collect(File dir, String[] types, List<File> out) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				collect(child, types, out);
			} else {
				String name = child.getName().toLowerCase();
				for (String type : types) {
					if (name.endsWith(type)) {
						out.add(child);
					}
				}
			}
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
