package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener2 extends AdListener {
    final D93 host;

    InterstitialCloseListener2(D93 editor) {
        host = editor;
    }

    @Override
    public void onAdClosed() {
        host.loadInterstitial();
    }
}
