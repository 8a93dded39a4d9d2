// Stand-in for Facebook Audience Network's interstitial: no ad ever loads, so show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
    }

    /**
     * Always false here; in Audience Network it turns true once a load succeeds.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
