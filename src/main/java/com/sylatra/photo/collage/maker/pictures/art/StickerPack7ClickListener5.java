/*
 * A tap makes the owner's sticker adapter show StickerData.seventhStickerGroup, replacing
 * whichever group the palette showed before.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set G in the sticker palette
class StickerPack7ClickListener5 implements View.OnClickListener {
	final CollageEditorActivity5 owner;

	StickerPack7ClickListener5(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.seventhStickerGroup);
	}
}
