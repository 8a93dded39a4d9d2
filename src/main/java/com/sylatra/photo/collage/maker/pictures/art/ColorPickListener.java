/*
 * Receives a freely picked color for the collage background: on OK it fills a bitmap with that
 * color, adds the blur shadow and sets the result as the background, while cancel leaves
 * everything as it was.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureClickListener2 parent;

    ColorPickListener(TextureClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        this.parent.editor.collageView.setBackgroundBitmap(this.parent.editor.applyBlurShadow(this.parent.editor.createColoredBitmap(color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }
}
