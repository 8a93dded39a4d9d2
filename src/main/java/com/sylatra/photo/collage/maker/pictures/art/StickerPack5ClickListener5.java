/*
 * A tap makes the owner's sticker adapter show StickerData.fifthStickerGroup, replacing whichever
 * group the palette showed before.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set E in the sticker palette
class StickerPack5ClickListener5 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

	StickerPack5ClickListener5(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.fifthStickerGroup);
	}
	}
