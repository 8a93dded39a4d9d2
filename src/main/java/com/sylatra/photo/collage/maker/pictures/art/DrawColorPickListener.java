package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

class DrawColorPickListener implements yuku.ambilwarna.i {
    private final SharedPreferences prefs;
    final D93 host;

    DrawColorPickListener(D93 editor,
                          SharedPreferences preferences) {
        host = editor;
        prefs = preferences;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        SharedPreferences.Editor editor;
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
    public void a(yuku.ambilwarna.a dialog) {
    }
}
