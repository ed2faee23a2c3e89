/*
 * Hides a text sticker when its remove icon is tapped: the icon's id is one below its container's,
 * so id + 1 finds the container and sets it GONE.
 */
package com.renvario.phototovideomaker;

import android.view.View;

class  HideRemoveClickListener implements View.OnClickListener {
    final TextStickerAdder adder;

    HideRemoveClickListener(TextStickerAdder textStickerAdder) {
        this.adder = textStickerAdder;
    }

    @Override
    public void onClick(View view) {
        this.adder.activity.frameSavedLayout.findViewById(view.getId() + 1).setVisibility(View.GONE);
    }
}
