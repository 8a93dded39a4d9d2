/*
 * Closes the dialog given at construction on any click; the activity reference is stored, but the
 * click touches only the dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Dialog dialog;

    DialogDismissListener2(CollageEditorActivity3 activity, Dialog dialogToClose) {
        editor = activity;
        dialog = dialogToClose;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
