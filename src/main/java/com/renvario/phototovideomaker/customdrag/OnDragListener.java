package com.renvario.phototovideomaker.customdrag;

/**
 * Told when a drag in a DynamicGridView starts and each time the dragged cell changes place.
 */
public interface OnDragListener {
    void onDragStarted(int position);

    void onDragPositionChanged(int oldPosition, int newPosition);
}
