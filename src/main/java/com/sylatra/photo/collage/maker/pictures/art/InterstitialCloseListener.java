/*
 * After each interstitial ad closes, asks the owning editor to load another one through
 * loadInterstitial.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final CollageEditorActivity3 owner;

    InterstitialCloseListener(CollageEditorActivity3 collageEditorActivity3) {
        this.owner = collageEditorActivity3;
    }

    public void onAdClosed() {
        this.owner.loadInterstitial();
    }
}
