/*
 * Returns true for every event, so any view it is attached to swallows all touches before its own
 * handling runs.
 */
package com.renvario.phototovideomaker;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchConsumer implements View.OnTouchListener {
	final VideoMakerActivity activity;

	VideoTouchConsumer(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		return true;

	}

}
