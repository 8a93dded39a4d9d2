/*
 * Closes the dialog, opens FilterActivity under request code 101 so its result can be matched when
 * it returns, and then requests an interstitial.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens filter activity for selected image
 */
class OpenEditorClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener3(CollageEditorActivity3 activity, Dialog dialogToClose, Object selectedItem) {
        editor = activity;
        dialog = dialogToClose;
        item = selectedItem;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        
        Intent intent = new Intent(editor, FilterActivity.class);
        // item must be an ImageSticker, or this cast throws; its label is sent as the inputpath
        // extra.
        intent.putExtra("inputpath", ((ImageSticker) item).getLabel());
        editor.startActivityForResult(intent, 101);
        
        editor.showInterstitial();
    }
}
