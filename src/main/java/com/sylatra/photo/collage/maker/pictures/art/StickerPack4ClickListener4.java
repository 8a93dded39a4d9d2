/*
 * Tapping switches the existing sticker adapter on the host to StickerData.fourthStickerGroup,
 * replacing whichever group it held.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class StickerPack4ClickListener4 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    StickerPack4ClickListener4(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.fourthStickerGroup);
    }
}
