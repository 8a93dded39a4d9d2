/*
 * Click handler that dismisses the Dialog given at construction whenever the view it is attached
 * to is tapped, and leaves the activity running.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final HomeActivity owner;
    private final Dialog dialog;

    DialogDismissListener(HomeActivity homeActivity, Dialog dialog) {
        this.owner = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
            dialog.dismiss();
    }
}
