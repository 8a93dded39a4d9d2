package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set D in the sticker palette

class ToolDClickListener2 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	ToolDClickListener2(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.fourthStickerGroup);
	}
}
