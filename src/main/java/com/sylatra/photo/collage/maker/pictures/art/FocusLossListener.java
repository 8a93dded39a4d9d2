/*
 * Closes the soft keyboard through the activity whenever the watched view loses focus; gaining
 * focus does nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class FocusLossListener implements View.OnFocusChangeListener {

    private final CollageEditorActivity owner;

    FocusLossListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            owner.dismissKeyboard();
        }
    }
}
