/*
 * Applies a color chosen in the picker dialog as the text's background; cancelling changes
 * nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker callback for background color.
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final CollageEditorActivity owner;

    BackgroundColorPickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int i) {
        // Stored first so the alpha seek bar later rebuilds its color from this pick.
        owner.backgroundColor = i;
        owner.styledText.setBackgroundColor(i);
    }
}
