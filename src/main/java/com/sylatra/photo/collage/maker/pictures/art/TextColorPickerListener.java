package com.sylatra.photo.collage.maker.pictures.art;

class TextColorPickerListener implements yuku.ambilwarna.i {
    final CollageEditorActivity3 editor;

    TextColorPickerListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        editor.fontSampleView.setTextColor(color);
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
        // No action needed
    }
}
