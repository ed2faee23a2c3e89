/*
 * Loads the list of saved video files in the background and then updates the gallery screen.
 * onPreExecute clears the gallery's path list and shows a spinner. doInBackground assigns a
 * freshly scanned list to the gallery, and onPostExecute dismisses the spinner and shows either
 * the empty-state views or a list backed by a new adapter. The gallery's videoPaths field is the
 * state shared across these steps.
 */
package com.renvario.phototovideomaker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.renvario.phototovideomaker.adapter.VideoGalleryAdapter;
import com.renvario.phototovideomaker.util.MediaUtils;

import java.io.File;

class  LoadVideosTask extends AsyncTask<String, Integer, String> {
    /**
     * Created in onPreExecute, so showResult depends on that step having run first.
     */
    private ProgressDialog progressDialog;
    final MyVideoGallery gallery ;

    LoadVideosTask(MyVideoGallery myVideoGallery) {
        this.gallery = myVideoGallery;
    }

    protected String loadVideos(String... strings) {
        this.gallery.videoPaths = MediaUtils.listMediaFiles(new File(MediaUtils.externalStoragePath + "/" + MediaUtils.appFolderName + "/" + MediaUtils.videosFolder + "/"), "video");

        try {
            // A fixed half-second pause after the scan keeps the spinner up at least that long
            // before results show.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The result is not used; showResult reads the gallery's fields instead.
        return null;
    }

    protected void showResult(String string) {
        super.onPostExecute(string);
        this.progressDialog.dismiss();
        // An empty scan shows the placeholder image and text and hides the list; INVISIBLE keeps
        // the list's layout space.
        if (this.gallery.videoPaths.size() == 0) {
            this.gallery.noVideoImage.setVisibility(View.VISIBLE);
            this.gallery.noVideoText.setVisibility(View.VISIBLE);
            this.gallery.videoList.setVisibility(View.INVISIBLE);
        } else {
            this.gallery.noVideoImage.setVisibility(View.GONE);
            this.gallery.noVideoText.setVisibility(View.GONE);
            this.gallery.videoList.setVisibility(View.VISIBLE);
            this.gallery.adapter = new VideoGalleryAdapter(this.gallery, this.gallery.videoPaths);
            this.gallery.videoList.setAdapter(this.gallery.adapter);
        }

        // Attached in both branches, so the list gets an item listener even when it is empty.
        this.gallery.videoList.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    protected String doInBackground(String... strings) {
        return this.loadVideos(strings);
    }

    @Override
    protected void onPostExecute(String string) {
        this.showResult(string);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.gallery);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.gallery.videoPaths.clear();
        this.progressDialog.show();
    }
}
