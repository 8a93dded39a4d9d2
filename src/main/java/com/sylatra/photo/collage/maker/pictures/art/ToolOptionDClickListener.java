package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ToolOptionDClickListener implements View.OnClickListener {
    final D93 host;

    ToolOptionDClickListener(D93 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.stickerAdapter.addSticker(StickerData.fourthStickerGroup);
    }
}
