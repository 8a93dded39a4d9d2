/*
 * Finishes the palette choice started by TextureClickListener3: on OK the color becomes a mask,
 * gets a shadow and is set as the collage background; cancel keeps the current one.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class PaletteColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureClickListener3 owner;

    PaletteColorListener(TextureClickListener3 listener) {
        owner = listener;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        // Apply color texture
        owner.editor.collageView.setBackgroundBitmap(owner.editor.createShadow(owner.editor.createColorMask(color)));
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        // No action needed
    }
}
