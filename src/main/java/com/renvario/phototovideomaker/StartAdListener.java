package com.renvario.phototovideomaker;

/**
 * Forwards the ad callback to the start screen.
 */
class  StartAdListener extends com.google.android.gms.ads.a_2 {
    final StartMainActivity activity ;

    StartAdListener(StartMainActivity startMainActivity) {
        this.activity = startMainActivity;
    }

    @Override
    public void a() {
        this.activity.handleStartAd();
    }
}
