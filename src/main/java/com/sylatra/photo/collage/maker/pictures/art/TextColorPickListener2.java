/*
 * Applies the colour picked in the dialog straight to the text view's text colour; nothing is
 * stored on the host, and cancelling changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class TextColorPickListener2 implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity4 host;

    TextColorPickListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        host.textView.setTextColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}
