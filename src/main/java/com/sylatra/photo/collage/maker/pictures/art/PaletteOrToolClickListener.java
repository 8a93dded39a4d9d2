/*
 * Handles taps on background category icons, using the tapped view's id as an index into
 * FrameData.categoryIcons. The palette icon opens a colour picker starting at red, and any other
 * icon becomes a pattern mask with shadow.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.view.View;

class PaletteOrToolClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    PaletteOrToolClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        // View ids must equal array indices from zero upward; an id at or beyond
        // categoryIcons.length throws ArrayIndexOutOfBoundsException.
        if (FrameData.categoryIcons[view.getId()] == R.drawable.palette) {
            new yuku.ambilwarna.AmbilWarnaDialog(host,
                    Color.RED, true,
                    new PaletteColorPickCallback(this)).show();
        } else {
            host.collageView.setBackgroundBitmap(
                    host.createShadow(host
                            .createPatternMask(FrameData.categoryIcons[view.getId()])));
        }
    }
}
