/*
 * Stand-in for Facebook Audience Network's NativeAd: loadAd() loads a blank ad at once, with no
 * network, and tells the listener; its texts are empty and it has no cover image.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	private AdListener listener;
	private View registeredView;
	private View.OnTouchListener touchListener;

	public static class Image {
	}

	public NativeAd(Context context, String placementId) {
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
		if (image == null) {
			imageView.setImageDrawable(null);
		}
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
		registeredView = view;
		view.setOnTouchListener(touchListener);
	}

	public void unregisterView() {
		if (registeredView != null) {
			registeredView.setOnTouchListener(null);
			registeredView = null;
		}
	}

	public void setOnTouchListener(View.OnTouchListener touchListener) {
		this.touchListener = touchListener;
		if (registeredView != null) {
			registeredView.setOnTouchListener(touchListener);
		}
	}
}
