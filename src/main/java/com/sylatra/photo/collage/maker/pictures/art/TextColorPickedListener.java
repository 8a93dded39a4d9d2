/*
 * Applies the colour chosen in an AmbilWarna picker dialog to the text view's text; unlike the
 * background picker it keeps no copy on the host, and cancelling does nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class TextColorPickedListener implements OnAmbilWarnaListener {
	final CollageEditorActivity2 host;

	TextColorPickedListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		host.textView.setTextColor(color);

	}
}
