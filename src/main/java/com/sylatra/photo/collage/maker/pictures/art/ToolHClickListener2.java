package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set H in the sticker palette
class ToolHClickListener2 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	ToolHClickListener2(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.eighthStickerGroup);
	}
	}
