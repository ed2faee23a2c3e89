/*
 * Receives the clicked item's view and the position recorded when it was bound.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View child, int position);
}
