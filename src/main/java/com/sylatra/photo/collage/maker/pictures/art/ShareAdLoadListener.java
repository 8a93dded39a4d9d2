package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.a_2;

class ShareAdLoadListener implements com.facebook.ads.as {
    final ShareActivity owner;

    ShareAdLoadListener(ShareActivity shareActivity) {
        owner = shareActivity;
    }

    @Override
    public void a(a_2 ad) {
            if (owner.nativeAd != null && owner.nativeAd == ad) {
                owner.populateAdView(owner.nativeAd);
            }
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }
}
