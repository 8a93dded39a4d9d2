/*
 * Closes the dialog and opens GalleryActivity for a result; request code 105 is what lets the
 * activity's result handling tell this pick apart.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery activity
 */
class OpenGalleryClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Dialog dialog;

    OpenGalleryClickListener3(CollageEditorActivity3 activity, Dialog dialogToClose) {
        editor = activity;
        dialog = dialogToClose;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(editor, GalleryActivity.class);
        editor.startActivityForResult(intent, 105);
    }
}
