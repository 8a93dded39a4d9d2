/*
 * Listens for native ad events for TemplateSelectActivity3. When the ad that activity currently
 * holds finishes loading, it is passed to showNativeAd, and all other events are ignored.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.AdError;

//Shows the native ad once it has loaded
class AdLoadListener implements NativeAdListener
{
	AdLoadListener(TemplateSelectActivity3 collageEditorActivity)
	{
		this.owner = collageEditorActivity;
	}

	final TemplateSelectActivity3 owner;

	@Override
	public void onAdLoaded(Ad ad) 
	{
		// A load callback for an ad other than the one now stored in owner.nativeAd, or one that
		// comes after that field was cleared, is dropped here rather than shown.
		if (owner.nativeAd == null || owner.nativeAd != ad) 
		 {
			return;
		}
		owner.showNativeAd(owner.nativeAd);
	}

	@Override
	public void onAdClicked(Ad arg0) 
	{
	}

	@Override
	public void onError(Ad arg0, AdError arg1) 
	{
	}

	@Override
	public void onLoggingImpression(Ad arg0) 
	{
	}

	@Override
	public void onMediaDownloaded(Ad arg0) 
	{
	}

}
