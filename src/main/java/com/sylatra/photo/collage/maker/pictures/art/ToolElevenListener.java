package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;

class ToolElevenListener implements OnClickListener {

	final CollageEditorActivity2 host;

	ToolElevenListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

    @Override
    public void onClick(View v) {

		host.stickerAdapter.setStickerGroup(StickerData.eleventhStickerGroup);
	}
}
