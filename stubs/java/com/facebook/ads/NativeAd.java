/*
 * Stand-in for Facebook Audience Network's NativeAd: loadAd() loads a blank ad at once, with no
 * network, and tells the listener; its texts are empty and it has no cover image, so there is
 * nothing to download, show or click through.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	private AdListener listener;

	public static class Image {
	}

	public NativeAd(Context context, String placementId) {
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public String getAdTitle() {
		return "";
	}

	public String getAdCallToAction() {
		return "";
	}

	public Image getAdCoverImage() {
		return null;
	}

	public void registerViewForInteraction(View view) {
	}

	public void unregisterView() {
	}

	public void setOnTouchListener(View.OnTouchListener touchListener) {
	}
}
