/*
 * Callback pair reporting a saved video by name and path, and a saved slide image by index, temp
 * name and path.
 */
package com.renvario.phototovideomaker;

public interface TextEntryCallback {
	void onVideoSaved(String fileName, String filePath);
	
	void onImageSaved(String fileName, int slideIndex, String tempfileName, String filepath);
}
