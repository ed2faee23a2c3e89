package com.renvario.phototovideomaker.adapter;

import android.support.v7.a.t;
import android.view.View;

/**
 * Asks for confirmation before deleting the video at its position.
 */
class DeleteClickListener implements View.OnClickListener {
    final VideoGalleryAdapter adapter;
    final int position;

    DeleteClickListener(VideoGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        t builder = new t(this.adapter.activity);
        builder.b("Are you sure to delete ?.");
        // Cancelable, so the dialog can be dismissed without choosing either button.
        builder.a(true);
        builder.a("Yes", new ConfirmDeleteListener(this));
        builder.b("No", new CancelDeleteListener(this));
        builder.b().show();
    }
}
