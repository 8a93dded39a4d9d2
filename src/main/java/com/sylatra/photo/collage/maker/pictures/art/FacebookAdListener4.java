/*
 * Listens for native ad events on the template selection screen. Once an ad loads, it asks the
 * host to populate its view; errors, clicks, impressions and media downloads are ignored.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;

class FacebookAdListener4 implements com.facebook.ads.NativeAdListener {
    final TemplateSelectActivity2 host;

    FacebookAdListener4(TemplateSelectActivity2 template) {
        host = template;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check means only the host's current nativeAd is rendered, not a callback
        // for some other ad object.
        if (host.nativeAd != null && host.nativeAd == ad) {
            host.populateNativeAd(host.nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
