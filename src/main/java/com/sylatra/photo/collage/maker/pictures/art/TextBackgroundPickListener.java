/*
 * Stores the picked colour as host.backgroundColor and paints the text view's background with it;
 * the alpha seek bar later reads this value.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class TextBackgroundPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 host;

    TextBackgroundPickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        host.backgroundColor = color;
        host.textView.setBackgroundColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}
