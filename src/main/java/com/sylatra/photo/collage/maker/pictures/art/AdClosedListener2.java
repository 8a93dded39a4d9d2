/*
 * Ad listener that asks the editor activity to load a fresh interstitial each time the current one
 * is closed.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
	final CollageEditorActivity2 host;

	AdClosedListener2(CollageEditorActivity2 host) {
		super();
		this.host = host;
	}

	// Called when the interstitial ad closed
	@Override
	public void onAdClosed() {
		host.loadInterstitial();
	}
}
