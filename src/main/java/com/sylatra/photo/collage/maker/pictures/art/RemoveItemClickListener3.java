package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the item from the collage view, redraws it and closes the dialog
 */
class RemoveItemClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Object item;
    private final Dialog dialog;

    RemoveItemClickListener3(CollageEditorActivity3 activity, Object item, Dialog dialog) {
        editor = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Removal matches the same item object the dialog was opened for.
        editor.collageView.removeItem(item);
        // Redrawing is needed so the removed item disappears from the view.
        editor.collageView.invalidate();
        dialog.dismiss();
    }
}
