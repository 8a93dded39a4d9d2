package com.sylatra.photo.collage.maker.pictures.art;

class TextBackgroundPickListener implements yuku.ambilwarna.i {
    final D93 host;

    TextBackgroundPickListener(D93 editor) {
        host = editor;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        host.backgroundColor = color;
        host.textView.setBackgroundColor(color);
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }
}
