package com.sylatra.photo.collage.maker.pictures.art;

/**
 * Callback that receives a width and a height.
 */
public interface OnSizeSetListener {
    void onSizeSet(int w,int h );
}
