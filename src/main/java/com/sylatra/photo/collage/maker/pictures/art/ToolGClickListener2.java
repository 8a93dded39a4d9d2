package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set G in the sticker palette
class ToolGClickListener2 implements View.OnClickListener {
	final CollageEditorActivity5 owner;

	ToolGClickListener2(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.seventhStickerGroup);
	}
}
