/*
 * Closes the menu dialog and opens GalleryActivity for a result, so that the pick returns to the
 * editor tagged with request code 105.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;

    OpenGalleryClickListener(CollageEditorActivity2 collageEditorActivity, Dialog dialog) {
        this.editor = collageEditorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.startActivityForResult(new Intent(this.editor, GalleryActivity.class), 105);
    }
}
