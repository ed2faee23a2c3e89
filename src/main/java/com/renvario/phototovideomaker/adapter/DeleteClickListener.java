/*
 * Binds a delete button to one row: a click opens a Yes/No dialog, and both button listeners keep
 * this object to reach the adapter and the row position.
 */
package com.renvario.phototovideomaker.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final VideoGalleryAdapter adapter;
    final int position;

    DeleteClickListener(VideoGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("Are you sure to delete ?.");
        // A back press also dismisses the dialog without deleting anything.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        builder.setNegativeButton("No", new CancelDeleteListener(this));
        builder.create().show();
    }
}
