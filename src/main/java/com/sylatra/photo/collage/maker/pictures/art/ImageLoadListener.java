/*
 * An image-loading listener for ImageAdapter that hands the completed load to the library's base
 * class and adds nothing of its own.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	final ImageAdapter adapter;

	ImageLoadListener(ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
