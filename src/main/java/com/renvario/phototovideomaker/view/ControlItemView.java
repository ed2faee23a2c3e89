package com.renvario.phototovideomaker.view;

/**
 * A view on the editing layout with control items of its own (such as a border and a remove icon)
 * that are hidden before the layout is saved as a picture.
 */
public interface ControlItemView {
    void setControlItemsHidden(boolean hidden);
}
