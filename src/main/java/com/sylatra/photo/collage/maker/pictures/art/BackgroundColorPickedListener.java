/*
 * Applies the colour chosen in an AmbilWarna picker dialog as the text view's background;
 * cancelling changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class BackgroundColorPickedListener implements OnAmbilWarnaListener {

	final CollageEditorActivity2 host;

	BackgroundColorPickedListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The colour is kept on the host as well as painted on the view.
		host.textBackgroundColor = color;
		host.textView.setBackgroundColor(color);

	}
}
