/*
 * A click listener holding one dialog: each click calls dismiss on it, and nothing on the activity
 * is changed by the click.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog
 */
class DismissDialogListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Dialog dialog;

    DismissDialogListener(CollageEditorActivity3 activity, Dialog dialogToDismiss) {
        editor = activity;
        dialog = dialogToDismiss;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
