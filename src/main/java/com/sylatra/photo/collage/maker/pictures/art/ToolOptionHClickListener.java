package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionHClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ToolOptionHClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.eighthStickerGroup);
    }
}
