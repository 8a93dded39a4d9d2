/*
 * When an interstitial ad is closed, this asks the owner to load the next one through
 * owner.loadAd.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener3 
extends AdListener
{
	InterstitialCloseListener3(CollageEditorActivity5 collageEditor) {
		owner = collageEditor;
	}

	final CollageEditorActivity5 owner;

	@Override
	public void onAdClosed() {
	owner.loadAd();
	}
	
}
