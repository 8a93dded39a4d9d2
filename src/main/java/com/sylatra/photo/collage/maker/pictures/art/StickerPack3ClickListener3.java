/*
 * Switches the sticker adapter to StickerData's third group on click; stickerAdapter must already
 * be set on the activity by then.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button C
 */
class StickerPack3ClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    StickerPack3ClickListener3(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.thirdStickerGroup);
    }
}
