/*
 * Empties the shared selection on click, hands the empty list to the selected-images strip, and
 * redraws the gallery grid so its check marks clear. It then resets the activity's count and text.
 */
package com.renvario.phototovideomaker.multiselect;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    ClearSelectionClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePickerActivity.selectedImages.clear();
        activity.selectedImagesAdapter.setItems(ImagePickerActivity.selectedImages);
        //Update gallery fragment grid
        GalleryFragment.adapter.notifyDataSetChanged();

        activity.mSelectedImagesCount = ImagePickerActivity.selectedImages.size();
        activity.selectedCountText.setText(activity.mSelectedImagesCount + "");
        // This is always true right after clear(), so the strip and its header are hidden and the
        // empty view is shown.
        if (ImagePickerActivity.selectedImages.size() == 0) {
            activity.selectedLayout.setVisibility(View.INVISIBLE);
            activity.selectedHeader.setVisibility(View.INVISIBLE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
