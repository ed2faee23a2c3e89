/*
 * Runs on the UI thread for each slideshow tick: shows imageUris at timerState in previewButton and
 * records that index in ImageIndex.currentIndex.
 */
package com.renvario.phototovideomaker;

import android.util.Log;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;

class SlideshowFrameUpdater implements Runnable {
	final SlideshowThread slideshowThread;

	SlideshowFrameUpdater(final SlideshowThread slideshowThread) {
		this.slideshowThread = slideshowThread;
	}

	@Override
	public void run() {
		Log.v("Image Set", "Start");
		slideshowThread.activity.previewButton.setImageURI(slideshowThread.activity.imageUris.get(slideshowThread.activity.timerState));
		ImageIndex.currentIndex = slideshowThread.activity.timerState;
		// On the last image, for example timerState 3 of four selected, the play icon is restored
		// and clickCount is decremented.
		if (slideshowThread.activity.timerState + 1 == ImagePickerActivity.selectedImages.size()) {
			Log.e("in run imageset", "in run imageset");
			slideshowThread.activity.playButton.setImageResource(R.drawable.ic_movie_play);
			slideshowThread.activity.clickCount--;
		}

	}

}
