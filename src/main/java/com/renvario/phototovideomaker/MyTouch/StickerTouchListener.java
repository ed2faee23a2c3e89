package com.renvario.phototovideomaker.MyTouch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves the view it is set on by the finger's travel; a touch that does not travel past the touch
 * slop is a tap and clicks the view.
 */
public class StickerTouchListener implements View.OnTouchListener {
    private float downX, downY, startX, startY;
    private boolean moved;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = v.getTranslationX();
                startY = v.getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (moved) {
                    v.setTranslationX(startX + dx);
                    v.setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    v.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
