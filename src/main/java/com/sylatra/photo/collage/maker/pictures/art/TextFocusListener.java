/*
 * Focus listener that calls the host's dismissKeyboard whenever the text view loses focus; gaining
 * focus does nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class TextFocusListener implements OnFocusChangeListener {
	final CollageEditorActivity2 host;

	TextFocusListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			host.dismissKeyboard();
		}
	}
}
