package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionJClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ToolOptionJClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.tenthStickerGroup);
    }
}
