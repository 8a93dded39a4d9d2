/*
 * Closes the dialog and opens GalleryActivity for a result under request code 105, which the
 * host's onActivityResult receives when picking ends.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenPickerListener implements View.OnClickListener {
    final CollageEditorActivity4 host;
    private final Dialog dialog;

    OpenPickerListener(CollageEditorActivity4 editor, Dialog dialog) {
        host = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        host.startActivityForResult(new Intent(host,
                GalleryActivity.class), 105);
    }
}
