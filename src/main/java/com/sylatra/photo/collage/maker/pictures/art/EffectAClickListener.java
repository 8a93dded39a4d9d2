package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button A
 */
class EffectAClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    EffectAClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.firstStickerGroup);
    }
}
