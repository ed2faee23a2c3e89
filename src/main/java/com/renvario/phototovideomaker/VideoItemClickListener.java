/*
 * On tap in the video gallery, plays the tapped video in the device's player, then shows the
 * gallery's interstitial if it is ready.
 */
package com.renvario.phototovideomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final LoadVideosTask task;

	VideoItemClickListener(final LoadVideosTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(task.gallery.videoPaths.get(position))), "video/mp4");
		task.gallery.startActivity(intent);
		task.gallery.showInterstitialIfReady();
	}

}
