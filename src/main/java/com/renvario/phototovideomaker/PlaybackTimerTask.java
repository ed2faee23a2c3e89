/*
 * Refreshes seek progress, copies the player's position into the activity and shows it as minutes
 * and seconds.
 */
package com.renvario.phototovideomaker;

import java.util.concurrent.TimeUnit;

class PlaybackTimerTask implements Runnable {
	final VideoMakerActivity activity;

	PlaybackTimerTask(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.updateSeekProgress();
		activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
		// Minutes and seconds get two digits each, seconds being the remainder within the minute.
		// Example: 75000 ms gives 1 minute and 75 - 60 = 15 seconds, shown as 01:15.
		activity.durationText
				.setText(String
						.format("%02d:%02d",
								TimeUnit.MILLISECONDS
										.toMinutes(activity.currentPosition),
								TimeUnit.MILLISECONDS
										.toSeconds(activity.currentPosition)
										- TimeUnit.MINUTES
												.toSeconds(TimeUnit.MILLISECONDS
														.toMinutes(activity.currentPosition))));

	}

}
