/*
 * Forwards every touch on the view it is attached to into the list view's gesture detector, and
 * reports the event consumed when the detector does.
 */
package com.renvario.phototovideomaker.view;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListTouchListener implements View.OnTouchListener
{

	final HorizontalListView listView;

    HorizontalListTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event){
        return listView.gestureDetector.onTouchEvent(event);
    }


}
