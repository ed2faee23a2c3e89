/*
 * Background loop that runs while playing is set. Each pass posts one
 * SlideshowFrameUpdater to the UI thread, waits radioChoice seconds and advances timerState. It
 * stops once every selected image has been shown.
 */
package com.renvario.phototovideomaker;

import android.util.Log;

import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;

class SlideshowThread extends Thread {
	final VideoMakerActivity activity;

	SlideshowThread(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.playing) {

			activity.runOnUiThread(new SlideshowFrameUpdater(this));

			try {
				Log.w("In TRY METHOD", "TRY");
				// Example: radioChoice 3 with four images posts frames at about 0, 3, 6 and 9
				// seconds, and the loop ends near 12.
				Thread.sleep(activity.radioChoice * 1000);
				++activity.timerState;
				if (activity.timerState == ImagePickerActivity.selectedImages.size()) {
					activity.playing = false;
					ImageIndex.currentIndex = 0;
				}

				Log.d("Image Change", "value" + activity.timerState);
			}

			catch (InterruptedException e) {
				// An interrupt is only logged and skips the increment; the loop keeps running
				// while playing stays true.
				Log.w("In CATCH METHOD", "CATCH");

				e.printStackTrace();
			}
		}
	}

}
