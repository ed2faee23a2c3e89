package com.renvario.phototovideomaker;

/**
 * Forwards the ad callback to the gallery screen.
 */
class  GalleryAdListener extends com.google.android.gms.ads.a_2 {
    final MyVideoGallery gallery ;

    GalleryAdListener(MyVideoGallery myVideoGallery) {
        this.gallery = myVideoGallery;
    }

    @Override
    public void a() {
        this.gallery.handleGalleryAd();
    }
}
