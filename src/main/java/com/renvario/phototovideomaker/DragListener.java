/*
 * Keeps the static selected-image list in step with a drag-reordered image grid: each position
 * change first ends any grid edit mode, then swaps the two list entries.
 */
package com.renvario.phototovideomaker;

import android.util.Log;

import com.renvario.phototovideomaker.customdrag.OnDragListener;

import java.util.Collections;

class  DragListener implements OnDragListener {
    final VideoMakerActivity activity ;

    DragListener(VideoMakerActivity videoMakerActivity) {
        this.activity = videoMakerActivity;
    }

    @Override
    public void onDragPositionChanged(int from, int to) {
        Log.d("drag position", String.format("drag item position changed from %d to %d", from, to));
        if (this.activity.imageGrid.isEditing()) {
            this.activity.imageGrid.stopEditing();
        }

        // Swaps exactly the two given indices; both must be valid indexes into selectedImageUris,
        // or swap throws IndexOutOfBoundsException.
        Collections.swap(VideoMakerActivity.selectedImageUris, from, to);
    }

    @Override
    public void onDragStarted(int position) {
        Log.e("position", "drag started at position " + position);
    }
}
