package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles click on a texture item.
 * If the selected item is the palette, opens the color picker.
 * Otherwise, sets it as the active texture on the collage view.
 */
class TextureClickListener implements View.OnClickListener {

    /**
     * The view's id is used as an index into textureImages, so texture views must carry their
     * position as their id.
     */
    final CollageEditorActivity listener;

    TextureClickListener(CollageEditorActivity activity) {
        listener = activity;
    }

    @Override
    public void onClick(View view) {
        if (CollageFrames.textureImages[view.getId()] == R.drawable.palette) {
            // -65536 is 0xFFFF0000, so the picker opens on opaque red.
            AmbilWarnaDialog ambilWarnaDialog2 = new AmbilWarnaDialog(listener,
                    -65536, true,
                    new ToolColorPickListener(this));
            ambilWarnaDialog2.show();
        } else {
            // The texture is masked first, and the shadow is built from the masked bitmap.
            Bitmap masked = listener.createMaskedBitmap(
                    CollageFrames.textureImages[view.getId()]);
            Bitmap colored = listener.createShadow(masked);
            listener.collageView.setBaseBitmap(colored);
        }
    }
}
