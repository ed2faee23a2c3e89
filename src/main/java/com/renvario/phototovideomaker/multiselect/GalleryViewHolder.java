/*
 * Caches a gallery cell's root frame and thumbnail view, looked up once per inflated cell. It also
 * keeps the Uri last loaded into the cell, so the adapter can skip reloading an image that has not
 * changed.
 */
package com.renvario.phototovideomaker.multiselect;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.multiselect.view.CustomSquareFrameLayout;

class GalleryViewHolder {

    final GalleryFragment fragment;
    CustomSquareFrameLayout root;
    ImageView thumbnail;
    Uri uri;

    public GalleryViewHolder(GalleryFragment fragment, View view) {
        this.fragment = fragment;
        this.root = (CustomSquareFrameLayout) view.findViewById(R.id.root);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
    }
}
