/*
 * Passes the long-pressed item's position to activity.imageGrid.startEditing and returns true,
 * marking the long press consumed so no ordinary item click follows.
 */
package com.renvario.phototovideomaker;

import android.view.View;
import android.widget.AdapterView;

class VideoLongClickListener implements AdapterView.OnItemLongClickListener {
	final VideoMakerActivity activity;

	VideoLongClickListener(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {

		activity.imageGrid.startEditing(position);
		return true;

	}

}
