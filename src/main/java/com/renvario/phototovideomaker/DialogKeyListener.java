/*
 * Key listener that dismisses the dialog passed to its constructor when back is pressed.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class  DialogKeyListener implements DialogInterface.OnKeyListener {
    final Dialog dialog;
    final VideoMakerActivity activity;

    DialogKeyListener(VideoMakerActivity videoMakerActivity, Dialog dialog) {
        this.activity = videoMakerActivity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
        }
        // Returning true for every key, not just back, means the dialog consumes all key events
        // and none reach default handling.
        return true;
    }
}
