/*
 * Caches a grid cell's image view and sizes it to a square a third of the screen width, so the
 * adapter must set screenWidth before it creates the holder.
 */
package com.renvario.phototovideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvario.phototovideo.R;

class ImageViewHolder {
    final ImageGridAdapter adapter;

    ImageView imageView;

    ImageViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.image);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adapter.screenWidth / 3, adapter.screenWidth / 3);
        this.imageView.setLayoutParams(layoutParams);
    }
}
