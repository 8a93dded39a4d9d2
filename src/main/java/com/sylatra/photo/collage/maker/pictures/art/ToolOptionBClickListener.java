package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionBClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ToolOptionBClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.secondStickerGroup);
    }
}
