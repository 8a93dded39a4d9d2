/*
 * A tap makes the owner's sticker adapter show StickerData.eleventhStickerGroup, replacing
 * whichever group the palette showed before.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows sticker set K in the sticker palette
class StickerPack11ClickListener5 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	StickerPack11ClickListener5(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}
	
	@Override
	public void onClick(View v) {
		owner.stickerAdapter.setStickerGroup(StickerData.eleventhStickerGroup);
	}
	}
