/*
 * Shows a text sticker's remove icon when its container is tapped; the icon's id is one below the
 * container's.
 */
package com.renvario.phototovideomaker;

import android.view.View;

class  ShowRemoveClickListener implements View.OnClickListener {
    final TextStickerAdder adder;

    ShowRemoveClickListener(TextStickerAdder textStickerAdder) {
        this.adder = textStickerAdder;
    }

    @Override
    public void onClick(View view) {
        this.adder.activity.frameSavedLayout.findViewById(view.getId() - 1).setVisibility(View.VISIBLE);
    }
}
