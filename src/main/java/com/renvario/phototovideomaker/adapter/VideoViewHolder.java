/*
 * Caches one video row's views in the row tag, so recycled rows skip findViewById.
 */
package com.renvario.phototovideomaker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    ImageView thumbnail;

    ImageView deleteButton;

    ImageView shareButton;

    TextView titleText;

    TextView durationText;

    VideoViewHolder() {
    }
}
