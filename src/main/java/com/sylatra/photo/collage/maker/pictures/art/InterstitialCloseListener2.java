/*
 * Starts loading a fresh interstitial through the host each time a shown one is closed, so a later
 * ad can be shown.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener2 extends AdListener {
    final CollageEditorActivity4 host;

    InterstitialCloseListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onAdClosed() {
        host.loadInterstitial();
    }
}
