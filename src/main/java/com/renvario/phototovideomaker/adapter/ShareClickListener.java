/*
 * Binds a share button to one row: a click passes the row's video path, with a fixed string
 * argument, to the adapter's scanAndShare.
 */
package com.renvario.phototovideomaker.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final VideoGalleryAdapter adapter;
    final int position;

    ShareClickListener(VideoGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.scanAndShare("Alex", this.adapter.videoPaths.get(this.position));
    }
}
