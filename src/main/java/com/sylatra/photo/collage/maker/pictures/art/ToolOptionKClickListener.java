package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionKClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ToolOptionKClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.eleventhStickerGroup);
    }
}
