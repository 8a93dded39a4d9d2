/*
 * Switches the sticker grid to the third sticker group when clicked, by passing it to the
 * activity's shared stickerAdapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class StickerPack3ClickListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    StickerPack3ClickListener(CollageEditorActivity textEditorActivity) {
        this.owner = textEditorActivity;
    }

    public void onClick(View view) {
        this.owner.stickerAdapter.setStickerGroup(StickerData.thirdStickerGroup);
    }
}
