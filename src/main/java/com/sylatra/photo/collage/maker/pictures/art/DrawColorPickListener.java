/*
 * Receives the colour chosen in an AmbilWarna picker and commits it to shared preferences. The
 * host's useTextColor flag selects the key, and only the non-text case also sets the colour as the
 * collage view's drawing colour. Cancelling changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

class DrawColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    private final SharedPreferences prefs;
    final CollageEditorActivity4 host;

    DrawColorPickListener(CollageEditorActivity4 editor,
                          SharedPreferences preferences) {
        host = editor;
        prefs = preferences;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor editor;
        // With useTextColor set, the colour is saved as "color_2" and the early return leaves the
        // collage draw colour as it was.
        if (host.useTextColor) {
            editor = prefs.edit();
            editor.putInt("color_2", color);
            editor.commit();
            return;
        }
        editor = prefs.edit();
        editor.putInt("color_1", color);
        editor.commit();
        host.collageView.setDrawColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}
