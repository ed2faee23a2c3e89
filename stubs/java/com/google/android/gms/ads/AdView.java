/*
 * Stand-in for Google Mobile Ads' banner view: a blank view; loadAd(AdRequest) loads at once, with
 * no network and no content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
