/*
 * When an ad closes, this asks the owning activity to load the next interstitial.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener 
{
	final ImageViewActivity owner;
	
	AdCloseListener( ImageViewActivity owner )
	{
		super();

		this.owner = owner;
	}
	
	@Override
	public void onAdClosed() 
	{
		owner.loadInterstitial();
	}
}
