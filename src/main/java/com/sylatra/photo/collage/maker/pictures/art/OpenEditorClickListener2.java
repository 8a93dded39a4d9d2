/*
 * Sends the tapped sticker's image to FilterActivity for editing and shows an interstitial ad as
 * that screen opens.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener2(CollageEditorActivity2 collageEditorActivity, Dialog dialog, Object obj) {
        this.editor = collageEditorActivity;
        this.dialog = dialog;
        this.item = obj;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.editor, FilterActivity.class);
        // The item must be an ImageSticker, or this cast throws; its label is passed as the input
        // path, and request code 101 tags the result.
        intent.putExtra("inputpath", ((ImageSticker) this.item).getLabel());
        this.editor.startActivityForResult(intent, 101);
        editor.showInterstitial();
    }
}
