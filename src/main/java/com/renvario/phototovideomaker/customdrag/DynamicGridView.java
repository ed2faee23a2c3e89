package com.renvario.phototovideomaker.customdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid whose cells can be reordered: startEditing(position) starts dragging that cell, and while the finger
 * moves the dragged cell over another one, the two swap places in the adapter and the listener is
 * told. Lifting the finger ends the drag. Editing mode starts with a drag and lasts until
 * stopEditing().
 */
public class DynamicGridView extends GridView {
    private com.renvario.phototovideomaker.customdrag.OnDragListener dragListener;
    private int dragPosition = INVALID_POSITION;
    private boolean editing;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(com.renvario.phototovideomaker.customdrag.OnDragListener listener) {
        this.dragListener = listener;
    }

    public void startEditing(int position) {
        dragPosition = position;
        editing = true;
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public void stopEditing() {
        editing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    ((BaseDragGridAdapter) getAdapter()).swapItems(dragPosition, position);
                    int from = dragPosition;
                    dragPosition = position;
                    if (dragListener != null) {
                        dragListener.onDragPositionChanged(from, position);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                break;
            default:
                break;
        }
        return true;
    }
}
