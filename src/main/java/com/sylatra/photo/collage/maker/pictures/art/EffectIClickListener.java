package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button I
 */
class EffectIClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    EffectIClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.ninthStickerGroup);
    }
}
