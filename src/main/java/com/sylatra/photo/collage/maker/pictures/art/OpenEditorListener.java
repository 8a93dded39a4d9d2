/*
 * Closes the dialog and opens FilterActivity for the sticker, passing its label in the "inputpath"
 * extra. It then asks the host to show an interstitial ad. The item must be an ImageSticker.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
    final CollageEditorActivity4 host;
    private final Dialog dialog;
    private final Object item;

    OpenEditorListener(CollageEditorActivity4 editor, Dialog dialog, Object item) {
        host = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(host, FilterActivity.class);
        intent.putExtra("inputpath", ((ImageSticker) item).getLabel());
        // The result returns to the host's onActivityResult under request code 101; the gallery
        // picker uses 105.
        host.startActivityForResult(intent, 101);
        host.showInterstitial();
    }
}
