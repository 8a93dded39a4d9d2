package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

/**
 * Handles removal of an item from the collage view.
 * Removes the item and dismisses the options dialog.
 */
class RemoveItemClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    private final Object item;
    private final Dialog dialog;

    RemoveItemClickListener(CollageEditorActivity activity, Object removable, Dialog dlg) {
        owner = activity;
        item = removable;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // Removing before invalidate matters: otherwise the next draw would still show the item.
        // The dialog closes last.
        owner.collageView.removeItem(item);
        owner.collageView.invalidate();
        dialog.dismiss();
    }
}
