/*
 * Native-ad listener for the template screen; only a completed load does anything, the click,
 * error, impression and media callbacks are empty.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.AdError;

class FacebookAdListener2 implements NativeAdListener {
	final CollageTemplateActivity host;

	FacebookAdListener2(CollageTemplateActivity activity) {
		this.host = activity;
	}

	public void onAdLoaded(Ad ad) {
		// The identity check ignores callbacks for any ad other than the one currently held in
		// host.nativeAd.
		if (host.nativeAd != null && host.nativeAd == ad) {
			host.populateNativeAd(host.nativeAd);
		}
	}

	public void onAdClicked(Ad ad) {
	}

	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onLoggingImpression(Ad arg0) {
		
	}

	@Override
	public void onMediaDownloaded(Ad arg0) {
		
	}
}
