package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Handles "edit" option click for an item in the collage.
 * Opens the filter screen with the item's image path.
 */
class OpenEditorClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener(CollageEditorActivity activity, Dialog dlg, Object targetItem) {
        owner = activity;
        dialog = dlg;
        item = targetItem;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(owner, FilterActivity.class);
        // The sticker's label is sent as the input path, so item must be an ImageSticker whose
        // label is a file path.
        intent.putExtra("inputpath", ((ImageSticker) item).getLabel());
        // Request code 101 routes the edited result back to this activity's onActivityResult.
        owner.startActivityForResult(intent, 101);
        owner.showInterstitial();
    }
}
