package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.a_2;

class FacebookAdListener4 implements com.facebook.ads.as {
    final TemplateSelectActivity2 host;

    FacebookAdListener4(TemplateSelectActivity2 template) {
        host = template;
    }

    @Override
    public void a(a_2 ad) {
        if (host.nativeAd != null && host.nativeAd == ad) {
            host.populateNativeAd(host.nativeAd);
        }
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h adError) {
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }
}
