/*
 * Sets the height of the selected-thumbnails view to the configured thumbnail dimension just
 * before it is drawn, then stops listening.
 */
package com.renvario.phototovideomaker.multiselect;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ImagePickerActivity activity;

    HeightPreDrawListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes the height apply once; a listener left registered would run
        // before every frame.
        this.activity.selectedThumbnailsView.getViewTreeObserver().removeOnPreDrawListener(this);
        // getDimension returns pixels as a float, and the cast truncates it.
        int mThumbnailHeight = (int) this.activity.getResources().getDimension(ImagePickerActivity.config.getThumbnailHeightRes());
        ViewGroup.LayoutParams globalLayoutParams = this.activity.selectedThumbnailsView.getLayoutParams();
        globalLayoutParams.height = mThumbnailHeight;
        this.activity.selectedThumbnailsView.setLayoutParams(globalLayoutParams);
        return true;
    }
}
