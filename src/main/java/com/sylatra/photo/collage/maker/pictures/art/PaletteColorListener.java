package com.sylatra.photo.collage.maker.pictures.art;

class PaletteColorListener implements yuku.ambilwarna.i {
    final ToolbarButtonClickListener owner;

    PaletteColorListener(ToolbarButtonClickListener listener) {
        owner = listener;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Apply color texture
        owner.editor.collageView.applyFill(owner.editor.applyTypeface(owner.editor.createColorMask(color)));
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
        // No action needed
    }
}
