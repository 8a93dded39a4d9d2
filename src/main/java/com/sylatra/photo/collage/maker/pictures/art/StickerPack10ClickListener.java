/*
 * Switches the sticker grid to the tenth sticker group when clicked, by passing it to the
 * activity's shared stickerAdapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class StickerPack10ClickListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    StickerPack10ClickListener(CollageEditorActivity textEditorActivity) {
        this.owner = textEditorActivity;
    }

    public void onClick(View view) {
        this.owner.stickerAdapter.setStickerGroup(StickerData.tenthStickerGroup);
    }
}
