/*
 * Closes the dialog and opens the system app-details settings screen for this app.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class LetDoThisClickListener implements View.OnClickListener {
    final HomeActivity owner;
    private final Dialog dialog;

    LetDoThisClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.owner = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The package: URI built from getPackageName picks which app's details page opens.
        owner.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + owner.getPackageName())));
    }
}
