package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class TextFocusLostListener implements View.OnFocusChangeListener {
    final D93 host;

    TextFocusLostListener(D93 editor) {
        host = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            host.hideKeyboard();
        }
    }
}
