/*
 * Handles a tap by hiding the activity's image views and then opening the sticker dialog for that
 * same activity.
 */
package com.renvario.phototovideomaker;

import android.view.View;

class  ActionClickListener implements View.OnClickListener {
    final VideoMakerActivity activity;

    ActionClickListener(VideoMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideImageViews();
        this.activity.showStickerDialog(this.activity);
    }
}
