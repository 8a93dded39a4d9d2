package com.sylatra.photo.collage.maker.pictures.art;

class TextColorPickListener2 implements yuku.ambilwarna.i {
    final D93 host;

    TextColorPickListener2(D93 editor) {
        host = editor;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        host.textView.setTextColor(color);
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }
}
