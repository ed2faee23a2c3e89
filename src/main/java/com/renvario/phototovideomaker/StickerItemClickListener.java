/*
 * Adds the sticker chosen in the sticker grid to the frame. It closes the dialog, hides existing
 * image views, and adds a new StickerView with a random id recorded in both of the activity's id
 * lists.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.renvario.phototovideomaker.sticker.StickerView;

import java.util.Random;

class  StickerItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final VideoMakerActivity activity;

    StickerItemClickListener(VideoMakerActivity videoMakerActivity, Dialog dialog) {
        this.activity = videoMakerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        this.dialog.dismiss();
        this.activity.hideImageViews();
        StickerView imageView = new StickerView(this.activity);
        // Position i indexes stickerIds, so the grid must list stickers in that same order.
        imageView.setImageResource(this.activity.stickerIds.get(i));
        int randomId = new Random().nextInt();
        // Flips the sign of a negative id: for -7, -7 - (-14) = 7.
        if (randomId < 0) {
            randomId -= randomId * 2;
        }
        imageView.setId(randomId);
        this.activity.imageViewIds.add(randomId);
        this.activity.controlViewIds.add(randomId);
        this.activity.frameSavedLayout.addView(imageView);
    }
}
