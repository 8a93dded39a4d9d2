package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

//This class is used for giving the color to a particular view
class PaletteColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	
	final ColorPaletteClickListener parent;

	PaletteColorPickListener(ColorPaletteClickListener colorPaletteClickListener) {
		parent = colorPaletteClickListener;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The picked colour becomes a mask, then a shadowed bitmap, which is set as the collage
		// background.
		parent.owner.collageView.setBackgroundBitmap(parent.owner
				.createShadow(parent.owner.makeColoredMask(color)));
	}

	/**
	 * Cancelling keeps the current background.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

}
