package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set A in the sticker palette
class ToolAClickListener2 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

		ToolAClickListener2(CollageEditorActivity5 collageEditorActivity) {
			owner = collageEditorActivity;
		}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.firstStickerGroup);
	}
	}
