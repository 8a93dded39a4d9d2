package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenPickerListener implements View.OnClickListener {
    final D93 host;
    private final Dialog dialog;

    OpenPickerListener(D93 editor, Dialog dialog) {
        host = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        host.startActivityForResult(new Intent(host,
                A43.class), 105);
    }
}
