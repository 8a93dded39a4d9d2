/*
 * Sets the collage background from the texture list: the clicked view's id indexes
 * CollageFrames3.textureIds, so ids must lie within that array, and the palette entry opens a
 * color picker instead.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.view.View;

class TextureClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    TextureClickListener3(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Check if this is the color picker button
        if (CollageFrames3.textureIds[v.getId()] == R.drawable.palette) {
            // The picker starts at red with alpha enabled, and PaletteColorListener applies the
            // chosen color.
            new yuku.ambilwarna.AmbilWarnaDialog(editor, Color.RED, true, 
                    new PaletteColorListener(this)).show();
        } else {
            // Apply pattern texture
            editor.collageView.setBackgroundBitmap(editor.createShadow(
                    editor.createPatternMask(CollageFrames3.textureIds[v.getId()])));
        }
    }
}
