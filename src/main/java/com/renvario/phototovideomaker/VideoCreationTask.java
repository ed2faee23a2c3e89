/*
 * AsyncTask that writes every selected image as a numbered frame, then builds a timestamped MP4 in
 * the videos folder, adding the chosen audio when one is set. onPreExecute shows a spinner, reads
 * the audio offset and sets startedAgain. doInBackground runs createVideo off the UI thread, and
 * onPostExecute dismisses the spinner and opens MyVideoGallery. frameIndex and startedAgain carry
 * state from one loop iteration to the next.
 */
package com.renvario.phototovideomaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.renvario.phototovideomaker.util.MediaUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class VideoCreationTask extends AsyncTask<String, Integer, String> {
	private ProgressDialog progressDialog;
	int frameIndex;
	boolean startedAgain;
	final VideoMakerActivity activity;
	private int audioSec;
	

	VideoCreationTask(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	

	protected String createVideo(final String... params) {

		int i = 0;
		while (i < VideoMakerActivity.selectedImageUris.size()) {
			BitmapFactory.Options bfOptions = new BitmapFactory.Options();
			bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap image = BitmapFactory.decodeFile(
					VideoMakerActivity.selectedImageUris.get(i).toString(), bfOptions);

			// startedAgain is true only on the first pass, so the first image is saved twice.
			// Example: three images give frames 0 and 1 from the first, 2 from the second and 3
			// from the third.
			if (startedAgain) {
				frameIndex = i;
			}

			MediaUtils.saveBitmap(image, frameIndex);

			++frameIndex;
			if (startedAgain) {
				MediaUtils.saveBitmap(image, frameIndex);
				++frameIndex;
			}

			startedAgain = false;

			++i;

		}

		String timeStamp = new SimpleDateFormat("HH_mm_ss_yyyy_MM_dd")
				.format(new Date());

		// A printf-style pattern with one integer slot for the frame number.
		String imageFiles = MediaUtils.externalStoragePath + "/"
				+ MediaUtils.appFolderName + "/" + MediaUtils.imagesFolder
				+ "/" + "image_%d.jpg";

		String videoFile = MediaUtils.externalStoragePath + "/"
				+ MediaUtils.appFolderName + "/" + MediaUtils.videosFolder
				+ "/" + "Video_" + timeStamp + ".mp4";

		System.out.println("DD-" + imageFiles);
		System.out.println("DD" + "-" + videoFile);

		if (activity.audioPath != null) {
			MediaUtils.createSlideshowWithAudio(imageFiles, activity.radioChoice,
					audioSec, activity.audioPath, videoFile);
		} else {
			MediaUtils.createSlideshow(imageFiles, activity.radioChoice, videoFile);
		}

		// Always null, so onVideoCreated receives null.
		return null;
	}

	protected void onVideoCreated(final String s) {
		super.onPostExecute(s);
		progressDialog.dismiss();

		Toast.makeText(activity, "Done..",
				Toast.LENGTH_SHORT).show();
		Intent movie = new Intent(activity, MyVideoGallery.class);
		activity.startActivity(movie);

	}

	@Override
	protected String doInBackground(String... params) {
		return createVideo(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onVideoCreated(result);
	}

	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Creating Video...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.show();

		if (activity.audioPath != null) {
			// Read here on the UI thread before the background work starts; integer division drops
			// the remainder, so 45300 becomes 45.
			audioSec = activity.seekAudio2.getProgress() / 1000;
		}
		startedAgain = true;
	}

}
