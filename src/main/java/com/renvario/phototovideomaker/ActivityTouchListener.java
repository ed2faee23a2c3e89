/*
 * Touch listener for the main activity that never consumes an event, because returning false lets
 * the touched view handle it normally.
 */
package com.renvario.phototovideomaker;

import android.view.MotionEvent;
import android.view.View;

class  ActivityTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    ActivityTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
