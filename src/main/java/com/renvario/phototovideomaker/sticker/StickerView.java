/*
 * A sticker that can be dragged on the editing layout, made of a picture, a 2px white border and a
 * remove icon in its top end corner. Hiding the controls blanks the icon and the border. A tap on
 * the sticker shows them again, and a tap on the icon removes the sticker from its parent.
 */
package com.renvario.phototovideomaker.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.MyTouch.StickerTouchListener;
import com.renvario.phototovideomaker.view.ControlItemView;

/**
 * A sticker on the editing layout: its picture moves when dragged, and its controls, a border and
 * a remove icon that takes the sticker away, can be hidden; a tap shows them again.
 */
public class StickerView extends FrameLayout implements ControlItemView, View.OnClickListener {
    private final ImageView imageView;
    private final ImageView removeIcon;
    private final GradientDrawable border = new GradientDrawable();

    public StickerView(Context context) {
        super(context);
        // This is 24dp in pixels: at density 2 it is 48px, the icon's size. The picture gets half
        // of that, 24px, as padding on each side, which leaves room for the corner icon.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        removeIcon = new ImageView(context);
        removeIcon.setImageResource(R.drawable.remove);
        removeIcon.setOnClickListener(this);
        addView(removeIcon, new LayoutParams(iconSize, iconSize, Gravity.TOP | Gravity.END));
        border.setStroke(2, Color.WHITE);
        setControlItemsHidden(false);
        // The touch listener consumes every event and clicks only on a tap, and that click reaches
        // onClick.
        setOnTouchListener(new StickerTouchListener());
        setOnClickListener(this);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void setControlItemsHidden(boolean hidden) {
        removeIcon.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        setBackground(hidden ? null : border);
    }

    @Override
    public void onClick(View v) {
        if (v == removeIcon) {
            ((ViewGroup) getParent()).removeView(this);
        } else {
            setControlItemsHidden(false);
        }
    }
}
