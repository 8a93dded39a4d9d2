package com.sylatra.photo.collage.maker.pictures.art;

class BackgroundColorPickerListener implements yuku.ambilwarna.i {
    final CollageEditorActivity3 editor;

    BackgroundColorPickerListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        editor.backgroundColor = color;
        editor.fontSampleView.setBackgroundColor(color);
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
        // No action needed
    }
}
