package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.a_2;
import com.facebook.ads.as;
import com.facebook.ads.h;

class FacebookAdListener3 implements as {
    final AltCollageTemplateActivity owner;

    FacebookAdListener3(AltCollageTemplateActivity altCollageTemplateActivity) {
        this.owner = altCollageTemplateActivity;
    }

    public void b(a_2 ad) {
    }

    public void a(a_2 ad) {
        if (owner.nativeAd != null && owner.nativeAd == ad) {
            owner.populateNativeAd(owner.nativeAd);
        }
    }

    public void a(a_2 ad, h adError) {
    }

    public void c(a_2 ad) {
    }

    public void d(a_2 ad) {
    }
}
