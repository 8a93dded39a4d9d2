/*
 * Image-loading callback bound to a FolderAdapter; its completion hook adds nothing beyond the
 * library's default behaviour.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener2 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final FolderAdapter adapter;

    ImageLoadListener2(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Only delegates to SimpleImageLoadingListener, so the loaded bitmap is not used here.
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}
