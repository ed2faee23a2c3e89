/*
 * Receives the result of the color picker opened for a text sticker, and on either outcome reopens
 * the text dialog with the stored text and font so editing can continue. Cancel passes the same
 * fixed color the picker starts with; OK passes the chosen color.
 */
package com.renvario.phototovideomaker;

import com.renvario.phototovideomaker.view.NewTextDialog;

import yuku.ambilwarna.AmbilWarnaDialog;

class  ColorPickerListener  implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextStickerAdder adder;
    final String text;
    final String fontName;


    ColorPickerListener (TextStickerAdder textStickerAdder, String text1, String text2) {
        this.adder = textStickerAdder;
        this.text = text1;
        this.fontName = text2;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        new NewTextDialog(this.adder.activity, this.adder.activity.callbackListener, -12285748, this.text, this.fontName).show();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        new NewTextDialog(this.adder.activity, this.adder.activity.callbackListener, color, this.text, this.fontName).show();
    }
}
