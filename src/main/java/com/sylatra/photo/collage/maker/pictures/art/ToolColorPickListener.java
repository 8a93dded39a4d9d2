package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker listener for a custom texture color.
 * Applies the selected color as a texture on the collage view.
 */
class ToolColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final TextureClickListener parent;

    ToolColorPickListener(TextureClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int i) {
        // Order matters: the shadow is applied to the solid color bitmap, and only that result
        // becomes the collage base.
        Bitmap colorBitmap = parent.listener.createColoredBitmap(i);
        Bitmap result = parent.listener.createShadow(colorBitmap);
        parent.listener.collageView.setBaseBitmap(result);
    }
}
