/*
 * Reloads the interstitial through the owning HomeActivity each time the displayed ad is closed,
 * so that another one is ready.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final HomeActivity owner;

    AdClosedListener(HomeActivity homeActivity) {
        owner = homeActivity;
    }

    @Override
    public void onAdClosed() {
        owner.loadInterstitial();
    }
}
