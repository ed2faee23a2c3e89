/*
 * Applies the frame chosen in the frame dialog: the clicked position indexes the activity's
 * themeIds, that resource becomes the image of the view held by the opening listener, and the
 * dialog closes.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class  FrameItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final FrameDialogClickListener frameDialog;


    FrameItemClickListener(FrameDialogClickListener frameDialogClickListener, Dialog dialog) {
        this.frameDialog = frameDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Position i lines up with themeIds because the grid adapter was built from that same
        // list.
        this.frameDialog.imageView.setImageResource(this.frameDialog.videoActivity.themeIds.get(i));
        this.dialog.dismiss();
    }
}
