package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button G
 */
class EffectGClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    EffectGClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.seventhStickerGroup);
    }
}
