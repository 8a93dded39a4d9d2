package com.sylatra.photo.collage.maker.pictures.art;

import com.facebook.ads.a_2;
import com.facebook.ads.as;
import com.facebook.ads.h;

class FacebookAdListener2 implements as {
	final CollageTemplateActivity host;

	FacebookAdListener2(CollageTemplateActivity activity) {
		this.host = activity;
	}

	public void a(a_2 ad) {
		if (host.nativeAd != null && host.nativeAd == ad) {
			host.populateNativeAd(host.nativeAd);
		}
	}

	public void b(a_2 ad) {
	}

	public void a(a_2 ad, h adError) {
	}

	@Override
	public void c(a_2 arg0) {
		
	}

	@Override
	public void d(a_2 arg0) {
		
	}
}
