package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Passes the item to the collage view, redraws it and closes the dialog
 */
class ObjectSelectDialogListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Object item;
    private final Dialog dialog;

    ObjectSelectDialogListener(CollageEditorActivity3 activity, Object item, Dialog dialog) {
        editor = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.collageView.removeItem(item);
        editor.collageView.invalidate();
        dialog.dismiss();
    }
}
