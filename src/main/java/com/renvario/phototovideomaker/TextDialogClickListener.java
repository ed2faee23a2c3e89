/*
 * Starts adding a text sticker: hides the activity's image views, then opens a text dialog with
 * empty starting text that reports back through the activity's callbackListener.
 */
package com.renvario.phototovideomaker;

import android.view.View;

import com.renvario.phototovideomaker.view.NewTextDialog;

class  TextDialogClickListener implements View.OnClickListener {
    final VideoMakerActivity activity;

    TextDialogClickListener(VideoMakerActivity videoMakerActivity) {
        this.activity = videoMakerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideImageViews();
        new NewTextDialog(this.activity, "", this.activity.callbackListener).show();
    }
}
