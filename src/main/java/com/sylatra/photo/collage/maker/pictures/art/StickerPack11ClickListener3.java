/*
 * Switches the sticker adapter to StickerData's eleventh group on click; stickerAdapter must
 * already be set on the activity by then.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button K
 */
class StickerPack11ClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    StickerPack11ClickListener3(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.eleventhStickerGroup);
    }
}
