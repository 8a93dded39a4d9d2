/*
 * Closes the dialog, then starts GalleryActivity for a result.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Dismisses the dialog and opens the gallery screen for a result.
 */
class LaunchActivityClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    private final Dialog dialog;

    LaunchActivityClickListener(CollageEditorActivity activity, Dialog dlg) {
        owner = activity;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The result comes back to the activity tagged with request code 105, which sets it apart
        // from the 101 used for the filter screen.
        owner.startActivityForResult(new Intent(owner, GalleryActivity.class), 105);
    }
}
