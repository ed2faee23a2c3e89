package com.renvario.phototovideomaker;

import com.renvario.phototovideomaker.view.NewTextDialog;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Reopens the text dialog after the color picker closes, carrying the earlier strings.
 */
class  ColorPickerListener  implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextStickerAdder adder;
    final String string1;
    final String  string ;


    ColorPickerListener (TextStickerAdder textStickerAdder, String text1, String text2) {
        this.adder = textStickerAdder;
        this.string1 = text1;
        this.string = text2;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        (new NewTextDialog(this.adder.activity, this.adder.activity.callbackListener, -12285748, this.string1, this.string)).show();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        (new NewTextDialog(this.adder.activity, this.adder.activity.callbackListener, color, this.string1, this.string)).show();
    }
}
