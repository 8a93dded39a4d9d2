/*
 * Receives the picker's chosen color and saves it under one of two preference keys, picking the
 * key from the activity's pickingSecondaryColor flag.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles color picker dialog results for draw/secondary colors.
 * Stores the selected color in SharedPreferences.
 */
class ColorPrefsListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final CollageEditorActivity owner;
    private final SharedPreferences preferences;

    ColorPrefsListener(CollageEditorActivity activity, SharedPreferences sharedPreferences) {
        owner = activity;
        preferences = sharedPreferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int i) {
        // A secondary pick writes only "color_2" and leaves the view's draw color alone.
        if (owner.pickingSecondaryColor) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("color_2", i);
            // commit() writes synchronously, so the value is stored before the callback returns.
            edit.commit();
            return;
        }
        SharedPreferences.Editor edit2 = preferences.edit();
        edit2.putInt("color_1", i);
        edit2.commit();
        // A primary pick also becomes the collage view's current draw color.
        owner.collageView.setDrawColor(i);
    }
}
