/*
 * Forwards each touch to the activity's toggleSeekPlayback with the view; its
 * result decides whether the event is consumed.
 */
package com.renvario.phototovideomaker;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener	implements View.OnTouchListener {
	final VideoMakerActivity activity;

	VideoTouchListener(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return activity.toggleSeekPlayback(v);
	}

}
