/*
 * Click listener that only dismisses the dialog it was built with; the host editor reference is
 * stored next to it.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
    final CollageEditorActivity4 host;
    private final Dialog dialog;

    DismissDialogClickListener3(CollageEditorActivity4 editor, Dialog dialog) {
        host = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
