package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

//This class is used for giving color to the given view
class ColorPaletteClickListener implements View.OnClickListener {
	final CollageEditorActivity5 owner;

	ColorPaletteClickListener(CollageEditorActivity5 collageEditorActivity) {
		this.owner = collageEditorActivity;
	}

	/**
	 * The view id is used as an index into backgroundIds, so each palette view's id must be a
	 * valid position in that array.
	 */
	@Override
	public void onClick(View v) {
		// The palette entry opens a colour picker; every other entry is a texture
		if (FramePointsProvider.backgroundIds[v.getId()] == R.drawable.palette)
		{
			// The picker starts on red and shows the alpha slider.
			AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(owner, Color.RED, true,
					new PaletteColorPickListener(this));
			colorPicker.show();
		}
		else
		{
			owner.collageView.setBackgroundBitmap(owner
					.createShadow(owner.makeMaskedTexture(FramePointsProvider.backgroundIds[v
							.getId()])));
		}
	}

}
