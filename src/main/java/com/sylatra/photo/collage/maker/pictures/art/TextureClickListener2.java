/*
 * Sets the collage background from the tapped texture, or opens a color picker when the palette
 * entry is tapped.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;

    TextureClickListener2(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The palette entry opens a free color picker instead of applying a fixed texture
        if (CollageFrames2.textureIds[v.getId()] == R.drawable.palette) {
            // The picker starts from a fixed color with alpha enabled, and ColorPickListener
            // applies the color that is picked.
            new AmbilWarnaDialog(editor, -65536, true, new ColorPickListener(this)).show();
            return;
        }
        editor.collageView.setBackgroundBitmap(editor.applyBlurShadow(editor.createMaskedBitmap(CollageFrames2.textureIds[v.getId()])));
    }
}
