/*
 * Removes the given item from the collage view, forces a redraw so it disappears at once, and
 * closes the dialog that offered the action.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    DeleteItemClickListener(CollageEditorActivity2 collageEditorActivity, Object obj, Dialog dialog) {
        this.editor = collageEditorActivity;
        this.item = obj;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.editor.collageView.removeItem(this.item);
        // Without invalidate the removed item would stay on screen until something else triggers a
        // redraw.
        this.editor.collageView.invalidate();
        this.dialog.dismiss();
    }
}
