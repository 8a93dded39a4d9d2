package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

/**
 * Color picker listener for pen tool (primary and secondary colors)
 */
class PenColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity3 editor;
    private final SharedPreferences preferences;

    PenColorListener(CollageEditorActivity3 activity, SharedPreferences prefs) {
        editor = activity;
        preferences = prefs;
    }

    /**
     * useSecondColor picks the slot. color_2 is only stored, while color_1 is stored and also
     * applied as the draw color at once.
     */
    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        if (editor.useSecondColor) {
            // Save as secondary color
            SharedPreferences.Editor editShared = preferences.edit();
            editShared.putInt("color_2", color);
            // commit writes synchronously, so the value is persisted before onOk returns.
            editShared.commit();
        } else {
            // Save as primary color and apply immediately
            SharedPreferences.Editor editShared = preferences.edit();
            editShared.putInt("color_1", color);
            editShared.commit();
            editor.collageView.setDrawColor(color);
        }
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        // No action needed on dialog close
    }
}
