/*
 * Forwards an ad-closed event to the gallery's handleGalleryAd method, so the gallery decides what
 * follows the ad.
 */
package com.renvario.phototovideomaker;

import com.google.android.gms.ads.AdListener;

class  GalleryAdListener extends AdListener {
    final MyVideoGallery gallery ;

    GalleryAdListener(MyVideoGallery myVideoGallery) {
        this.gallery = myVideoGallery;
    }

    @Override
    public void onAdClosed() {
        this.gallery.handleGalleryAd();
    }
}
