package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionCClickListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ToolOptionCClickListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.setStickerGroup(StickerData.thirdStickerGroup);
    }
}
