/*
 * Fills the share screen's ad view once its native ad loads; clicks, errors, impressions and media
 * downloads are ignored.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;

class ShareAdLoadListener implements com.facebook.ads.NativeAdListener {
    final ShareActivity owner;

    ShareAdLoadListener(ShareActivity shareActivity) {
        owner = shareActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
            // The identity check makes only the owner's current nativeAd populate the view, not
            // some other ad reporting through this listener.
            if (owner.nativeAd != null && owner.nativeAd == ad) {
                owner.populateAdView(owner.nativeAd);
            }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
