/*
 * Toggles audio playback from one button. When playing, it shows the play icon, records the
 * current position on the seek bar and pauses; otherwise it starts playback, shows the pause icon
 * and resumes seek-bar updates.
 */
package com.renvario.phototovideomaker;

import android.view.View;

import com.renvario.phototovideo.R;

class  PlayPauseListener implements View.OnClickListener {
    final VideoMakerActivity activity;

    PlayPauseListener(VideoMakerActivity activityVideoMaker) {
        this.activity = activityVideoMaker;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.playAudioButton.setImageResource(R.drawable.ic_movie_play);
            // Read before pause() so the seek bar holds the exact stopping point.
            this.activity.seekAudio.setProgress(this.activity.mediaPlayer.getCurrentPosition());
            this.activity.mediaPlayer.pause();
        } else {
            this.activity.mediaPlayer.start();
            this.activity.playAudioButton.setImageResource(R.drawable.ic_movie_pause);
            this.activity.updateSeekProgress();
        }
    }
}
