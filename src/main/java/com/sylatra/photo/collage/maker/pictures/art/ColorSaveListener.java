/*
 * Stores a picked color in shared preferences, choosing between two keys by the editor's
 * useSecondColor flag.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final SharedPreferences preferences;
    final CollageEditorActivity2 editor;

    ColorSaveListener(CollageEditorActivity2 collageEditorActivity, SharedPreferences preferences) {
        this.editor = collageEditorActivity;
        this.preferences = preferences;
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // With the second color active the color is only saved under color_2 and the draw color
        // stays as it is; otherwise it is saved under color_1 and also becomes the collage view's
        // draw color.
        if (this.editor.useSecondColor) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("color_2", color);
            // commit writes the preference synchronously on the calling thread.
            editor.commit();
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("color_1", color);
        editor.commit();
        this.editor.collageView.setDrawColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }
}
