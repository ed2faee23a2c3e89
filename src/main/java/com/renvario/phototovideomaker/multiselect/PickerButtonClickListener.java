/*
 * Forwards each click on its view to the picker activity's onPickerButtonClicked.
 */
package com.renvario.phototovideomaker.multiselect;

import android.view.View;

class PickerButtonClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    PickerButtonClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onPickerButtonClicked();
    }
}
