package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set E in the sticker palette
class ToolEClickListener2 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

	ToolEClickListener2(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.fifthStickerGroup);
	}
	}
