/*
 * Saves the edited frame as an image file and puts it in place of the original image in the
 * selected list, then closes the edit dialog.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

class  SaveImageClickListener implements View.OnClickListener {
    final Uri uri;
    final Dialog dialog;
    final int position ;



    SaveImageClickListener(VideoMakerActivity videoMakerActivity, Uri uri, int i, Dialog dialog) {
        this.videoActivity = videoMakerActivity;
        this.uri = uri;
        this.position = i;
        this.dialog = dialog;
    }
    final VideoMakerActivity videoActivity;
    @Override
    public void onClick(View view) {
        // Hiding the control views first keeps them out of the captured bitmap.
        this.videoActivity.hideControlViews();
        String path = this.videoActivity.saveBitmapToFile(VideoMakerActivity.captureView(this.videoActivity.frameSavedLayout));
        // The slot is replaced only if the original URI is still selected; position must still be
        // its index, since set() writes by position, not by URI.
        if (VideoMakerActivity.selectedImageUris.contains(this.uri)) {
            VideoMakerActivity.selectedImageUris.set(this.position, Uri.parse(path));
            this.videoActivity.showImageEdit();
        }
        this.dialog.dismiss();
    }
}
