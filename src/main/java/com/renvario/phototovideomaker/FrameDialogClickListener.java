/*
 * Opens a full-screen translucent dialog that lists frame images in a grid, and through
 * FrameItemClickListener sets the tapped frame on the target image view. The frame id list is kept
 * in the activity's themeIds field, which the item listener reads later by position.
 */
package com.renvario.phototovideomaker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.adapter.StickerGridAdapter;


class  FrameDialogClickListener implements View.OnClickListener {

    final VideoMakerActivity videoActivity;
    final Activity activity;
    final ImageView imageView;

    FrameDialogClickListener(VideoMakerActivity videoMakerActivity, Activity activity, ImageView imageView) {
        this.videoActivity = videoMakerActivity;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView( R.layout.dialog_addframe);
        // Refreshing themeIds before building the adapter keeps the adapter and the item listener
        // indexing the same list, because the listener reads this field at click time.
        this.videoActivity.themeIds = this.videoActivity.getFrameIds();
        GridView gridView = (GridView) dialog.findViewById(R.id.gridFrame);
        gridView.setAdapter(new StickerGridAdapter(this.activity, this.videoActivity.themeIds));
        gridView.setOnItemClickListener(new FrameItemClickListener(this, dialog));
        dialog.show();
    }
}
