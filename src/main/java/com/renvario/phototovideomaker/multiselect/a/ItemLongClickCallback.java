/*
 * Receives a long-pressed item's view and the position recorded when it was bound.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.view.View;

public interface ItemLongClickCallback {
    void onItemLongClick(View child, int position);
}
