/*
 * Handles the delete dialog's "Yes" button. It removes the chosen video file from storage and its
 * path from the adapter's list, then refreshes the list and shows a toast once the list is empty.
 */
package com.renvario.phototovideomaker.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    ConfirmDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        File f = new File(this.parent.adapter.videoPaths.get(this.parent.position));
        if (f.exists()) {
            f.delete();
        }
        // The list entry is removed even when the file did not exist.
        this.parent.adapter.videoPaths.remove(this.parent.position);
        this.parent.adapter.notifyDataSetChanged();
        if (this.parent.adapter.videoPaths.size() == 0) {
            Toast.makeText(this.parent.adapter.activity, "No Video Found..", Toast.LENGTH_LONG).show();
        }
    }
}
