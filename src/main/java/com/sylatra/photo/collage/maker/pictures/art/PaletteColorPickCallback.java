/*
 * Callback for the colour picker opened from the palette icon. The chosen colour is passed through
 * host.createColorMask and then createShadow, and the result becomes the collage background. The
 * host is reached through the owning listener, and cancelling leaves the background unchanged.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class PaletteColorPickCallback implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final PaletteOrToolClickListener owner;

    PaletteColorPickCallback(PaletteOrToolClickListener listener) {
        owner = listener;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        owner.host.collageView
                .setBackgroundBitmap(owner.host
                        .createShadow(owner.host
                                .createColorMask(color)));
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}
