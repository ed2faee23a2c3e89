/*
 * Scrolls sideways through its own gesture detector, which is made before the touch listener that
 * uses it. Only the horizontal scroll distance is applied.
 */
package com.renvario.phototovideomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal list whose touches all go through HorizontalListTouchListener to its gesture
 * detector, which scrolls it by the finger's travel.
 */
public class HorizontalListView extends HorizontalScrollView {
    GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    static class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        final HorizontalListView listView;

        ScrollGestureListener(HorizontalListView listView) {
            this.listView = listView;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event lets the detector go on to report scrolls for the same
            // gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the last position minus the current one. A finger moving left by 30px
            // gives 30, which scrolls the content left with the finger. Vertical travel is
            // ignored.
            listView.scrollBy((int) distanceX, 0);
            return true;
        }
    }
}
