/*
 * Click handler that passes StickerData.firstStickerGroup to the editor's sticker adapter through
 * setStickerGroup; the clicked view is ignored.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;

class StickerPack1ClickListener2 implements OnClickListener {

	final CollageEditorActivity2 host;

	StickerPack1ClickListener2(CollageEditorActivity2 activity) {
		this.host = activity;
	}

    @Override
    public void onClick(View v) {

		host.stickerAdapter.setStickerGroup(StickerData.firstStickerGroup);
	}
}
