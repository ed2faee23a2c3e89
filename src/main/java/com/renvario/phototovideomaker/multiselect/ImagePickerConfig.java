package com.renvario.phototovideomaker.multiselect;

import com.renvario.phototovideo.R;

/**
 * How the picker looks: the height of the selected-images strip.
 */
public class ImagePickerConfig {
    public int getThumbnailHeightRes() {
        return R.dimen.picker_thumbnail_height;
    }
}
