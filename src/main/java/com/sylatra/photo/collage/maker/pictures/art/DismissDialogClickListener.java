/*
 * Click handler that closes the dialog given at construction and leaves the activity's state
 * untouched.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Generic click listener that dismisses a dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    /**
     * Set once in the constructor, so every click dismisses the same dialog.
     */
    private final Dialog dialog;

    DismissDialogClickListener(CollageEditorActivity activity, Dialog dlg) {
        owner = activity;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
