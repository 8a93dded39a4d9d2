package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.view.View;

class PaletteOrToolClickListener implements View.OnClickListener {
    final D93 host;

    PaletteOrToolClickListener(D93 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        if (FrameData.patternDrawables[view.getId()] == R.drawable.palette) {
            new yuku.ambilwarna.a(host,
                    Color.RED, true,
                    new PaletteColorPickCallback(this)).d();
        } else {
            host.collageView.addBitmapSticker(
                    host.createShadow(host
                            .createPatternMask(FrameData.patternDrawables[view.getId()])));
        }
    }
}
