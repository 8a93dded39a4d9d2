package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookAdListener3 implements NativeAdListener {
    final AltCollageTemplateActivity owner;

    FacebookAdListener3(AltCollageTemplateActivity altCollageTemplateActivity) {
        this.owner = altCollageTemplateActivity;
    }

    public void b(Ad ad) {
    }

    public void a(Ad ad) {
        if (owner.nativeAd != null && owner.nativeAd == ad) {
            owner.populateNativeAd(owner.nativeAd);
        }
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void c(Ad ad) {
    }

    public void d(Ad ad) {
    }
}
