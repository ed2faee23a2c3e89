/*
 * Callback pair of the text dialog: the colour picker is asked for with the text and font so far,
 * and the entered text comes back with its colour, font and extra text.
 */
package com.renvario.phototovideomaker;

public interface TextEntryCallback {
	void onColorPickerRequested(String text, String fontName);
	
	void onTextEntered(String text, int color, String fontName, String extraText);
}
