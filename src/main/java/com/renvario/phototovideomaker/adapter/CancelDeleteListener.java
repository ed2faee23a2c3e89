/*
 * Handles the delete dialog's "No" button by cancelling the dialog, so no file or list entry
 * changes.
 */
package com.renvario.phototovideomaker.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
