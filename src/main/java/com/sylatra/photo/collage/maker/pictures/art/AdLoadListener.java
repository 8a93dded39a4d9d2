package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.a_2;
import com.facebook.ads.as;
import com.facebook.ads.h;

//Shows the native ad once it has loaded
class AdLoadListener implements as
{
	AdLoadListener(TemplateSelectActivity3 collageEditorActivity)
	{
		this.owner = collageEditorActivity;
	}

	final TemplateSelectActivity3 owner;

	@Override
	public void a(a_2 ad) 
	{
		if (owner.nativeAd == null || owner.nativeAd != ad) 
		 {
			return;
		}
		owner.showNativeAd(owner.nativeAd);
	}

	@Override
	public void b(a_2 arg0) 
	{
	}

	@Override
	public void a(a_2 arg0, h arg1) 
	{
	}

	@Override
	public void c(a_2 arg0) 
	{
	}

	@Override
	public void d(a_2 arg0) 
	{
	}

}
