/*
 * Holds the index of the image the slideshow shows now, shared statically between the frame
 * updater and the slideshow thread.
 */
package com.renvario.phototovideomaker;

public class ImageIndex {
	public static int currentIndex = 0;
}
