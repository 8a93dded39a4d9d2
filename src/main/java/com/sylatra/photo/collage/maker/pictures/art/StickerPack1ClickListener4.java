/*
 * Replaces the sticker adapter's group with StickerData.firstStickerGroup on tap; the host must
 * have created stickerAdapter beforehand.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class StickerPack1ClickListener4 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    StickerPack1ClickListener4(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.firstStickerGroup);
    }
}
