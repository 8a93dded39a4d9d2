/*
 * Receives the background color dialog's result: OK stores the color in editor.backgroundColor,
 * whose RGB ColorAlphaSeekListener reuses, and paints the font sample; cancel changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class BackgroundColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity3 editor;

    BackgroundColorPickerListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        editor.backgroundColor = color;
        editor.fontSampleView.setBackgroundColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        // No action needed
    }
}
