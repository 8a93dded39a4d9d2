package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener2 extends com.a.a.b.f.c {
    final ImageAdapter adapter;

    ImageLoadListener2(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
        super.a(str, view, bitmap);
    }
}
