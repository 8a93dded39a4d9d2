/*
 * Each time an interstitial closes, this asks the host to load the next one.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
	final CollageEditorActivity host;

	InterstitialListener(CollageEditorActivity host) {
		super();
		this.host = host;
	}

	// Called when the interstitial ad closed
	@Override
	public void onAdClosed() {
		host.loadInterstitial();
	}
}
