package com.sylatra.photo.collage.maker.pictures.art;

class PaletteColorPickCallback implements yuku.ambilwarna.i {
    final PaletteOrToolClickListener owner;

    PaletteColorPickCallback(PaletteOrToolClickListener listener) {
        owner = listener;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        owner.host.collageView
                .addBitmapSticker(owner.host
                        .createShadow(owner.host
                                .createColorMask(color)));
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }
}
