/*
 * Acts only on the change to unfocused, calling the activity's hideKeyboard; gaining focus leaves
 * the keyboard as it is.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Hides keyboard when the view loses focus
 */
class FocusLostListener implements View.OnFocusChangeListener {
    final CollageEditorActivity3 editor;

    FocusLostListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            editor.hideKeyboard();
        }
    }
}
