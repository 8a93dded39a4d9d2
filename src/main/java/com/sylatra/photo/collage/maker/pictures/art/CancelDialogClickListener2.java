/*
 * Closes the dialog it was built with when its view is clicked, with no other effect on the
 * editor.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    CancelDialogClickListener2(CollageEditorActivity2 collageEditorActivity, Dialog dialog) {
        this.editor = collageEditorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
