/*
 * Native ad callback for the template screen that reacts only to a finished load; errors, clicks,
 * impressions and media downloads are ignored.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.AdError;

class FacebookAdListener3 implements NativeAdListener {
    final AltCollageTemplateActivity owner;

    FacebookAdListener3(AltCollageTemplateActivity altCollageTemplateActivity) {
        this.owner = altCollageTemplateActivity;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        // The identity check fills the layout only for the ad the owner currently holds, so a load
        // reported for any other ad instance does nothing.
        if (owner.nativeAd != null && owner.nativeAd == ad) {
            owner.populateNativeAd(owner.nativeAd);
        }
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
