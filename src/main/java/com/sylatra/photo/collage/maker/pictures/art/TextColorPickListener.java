/*
 * Applies a color chosen in the picker dialog to the editor's text; cancelling changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker callback for text color.
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final CollageEditorActivity owner;

    TextColorPickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int i) {
        // Only the view is updated; no field on the activity records this color.
        owner.styledText.setTextColor(i);
    }
}
