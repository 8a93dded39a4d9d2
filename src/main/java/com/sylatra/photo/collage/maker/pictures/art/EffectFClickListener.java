package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button F
 */
class EffectFClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    EffectFClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.sixthStickerGroup);
    }
}
