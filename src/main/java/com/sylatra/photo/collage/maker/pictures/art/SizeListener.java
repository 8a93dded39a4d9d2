package com.sylatra.photo.collage.maker.pictures.art;

public interface SizeListener {
    void onSizeChanged(int i, int i2);
}
