package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.a.a.b.f.c {

	final ImageAdapter adapter;

	ImageLoadListener(ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
	}
}
