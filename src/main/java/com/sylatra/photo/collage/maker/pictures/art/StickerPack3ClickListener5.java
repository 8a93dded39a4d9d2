/*
 * A tap makes the owner's sticker adapter show StickerData.thirdStickerGroup, replacing whichever
 * group the palette showed before.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set C in the sticker palette

class StickerPack3ClickListener5 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	StickerPack3ClickListener5(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.thirdStickerGroup);
	}
}
