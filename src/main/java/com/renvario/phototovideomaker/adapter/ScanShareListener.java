package com.renvario.phototovideomaker.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scanner has the video, shares its content Uri through a chooser titled with the
 * given value.
 */
class ScanShareListener implements MediaScannerConnection.OnScanCompletedListener {
    final VideoGalleryAdapter adapter;
    final String title;

    ScanShareListener(VideoGalleryAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        this.adapter.activity.startActivity(Intent.createChooser(share, this.title));
    }
}
