/*
 * On OK the font sample's text takes the picked color; unlike the background picker, nothing is
 * stored on the activity, and cancel leaves the text color alone.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class TextColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity3 editor;

    TextColorPickerListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        editor.fontSampleView.setTextColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        // No action needed
    }
}
