/*
 * Click listener that dismisses the dialog passed to its constructor, whichever view was clicked.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.view.View;

class  DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoMakerActivity activity;

    DismissClickListener(VideoMakerActivity videoMakerActivity, Dialog dialog) {
        this.activity = videoMakerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
