/*
 * Forwards an ad-closed event to the start activity's handleStartAd method, which decides what
 * follows the ad.
 */
package com.renvario.phototovideomaker;

import com.google.android.gms.ads.AdListener;

class  StartAdListener extends AdListener {
    final StartMainActivity activity ;

    StartAdListener(StartMainActivity startMainActivity) {
        this.activity = startMainActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.handleStartAd();
    }
}
