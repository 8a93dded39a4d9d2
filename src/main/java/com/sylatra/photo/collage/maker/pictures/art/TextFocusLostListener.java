/*
 * Hides the soft keyboard through the host whenever the watched view loses focus; gaining focus
 * does nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class TextFocusLostListener implements View.OnFocusChangeListener {
    final CollageEditorActivity4 host;

    TextFocusLostListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            host.hideKeyboard();
        }
    }
}
