package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles clicks on sticker button E
 */
class EffectEClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    EffectEClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.setStickerGroup(StickerData.fifthStickerGroup);
    }
}
