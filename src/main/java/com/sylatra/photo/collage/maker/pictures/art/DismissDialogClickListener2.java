/*
 * Dismisses the dialog passed in at construction when its view is clicked, with no other effect on
 * the editor.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    DismissDialogClickListener2(CollageEditorActivity2 collageEditorActivity, Dialog dialog) {
        this.editor = collageEditorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
