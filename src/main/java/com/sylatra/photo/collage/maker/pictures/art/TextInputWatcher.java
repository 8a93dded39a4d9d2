package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/** The editors' text box watcher; the text is read when it is added. */
class TextInputWatcher implements TextWatcher {
    final Activity owner;

    TextInputWatcher(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
