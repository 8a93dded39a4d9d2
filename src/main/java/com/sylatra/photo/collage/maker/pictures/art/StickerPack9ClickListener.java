/*
 * Switches the sticker grid to the ninth sticker group when clicked, by passing it to the
 * activity's shared stickerAdapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class StickerPack9ClickListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    StickerPack9ClickListener(CollageEditorActivity textEditorActivity) {
        this.owner = textEditorActivity;
    }

    public void onClick(View view) {
        this.owner.stickerAdapter.setStickerGroup(StickerData.ninthStickerGroup);
    }
}
