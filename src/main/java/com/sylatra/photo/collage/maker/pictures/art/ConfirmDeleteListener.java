/*
 * Removes the given item from the host's collage view when the dialog's confirm button is tapped,
 * redraws, and closes that dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {
    final CollageEditorActivity4 host;
    private final Dialog dialog;
    private final Object item;

    ConfirmDeleteListener(CollageEditorActivity4 editor, Object o, Dialog dialog) {
        host = editor;
        item = o;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        host.collageView.removeItem(item);
        // A redraw is requested so the removed item disappears at once rather than on the next
        // unrelated repaint.
        host.collageView.invalidate();
        dialog.dismiss();
    }
}
