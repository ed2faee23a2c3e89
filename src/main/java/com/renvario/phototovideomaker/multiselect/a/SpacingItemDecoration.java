/*
 * Offsets RecyclerView items by spacing pixels, placing the gap below an item when orientation is
 * 0 and to its right otherwise.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * to set spacing after every item in RecyclerView except the last one
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int orientation;

    private int defaultIndex = -1;

    public SpacingItemDecoration(int spacing, int orientation) {
        // Only 0 and 1 are stored; for any other value, spacing and orientation keep their default
        // of 0.
        if (orientation != 1 && orientation != 0) {
            new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");
        } else {
            this.spacing = spacing;
            this.orientation = orientation;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the view's adapter position with the last index: with 5 items, positions 0 to 3
        // get the gap and position 4 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (orientation == 0)
                outRect.bottom = spacing;
            else
                outRect.right = spacing;
        }

    }
}
