/*
 * Closes the bound dialog when its view is clicked; no other state changes.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog.
 */
class CancelDialogClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    /**
     * Bound once in the constructor, so every click dismisses this same dialog.
     */
    private final Dialog dialog;

    CancelDialogClickListener(CollageEditorActivity activity, Dialog dlg) {
        owner = activity;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
