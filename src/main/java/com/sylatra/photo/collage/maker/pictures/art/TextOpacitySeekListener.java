/*
 * On every change, rebuilds the text editor background from owner.textBackgroundColor, using the
 * seek bar progress as its alpha.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.widget.SeekBar;

//This will help to set the Opacity of the text background
class TextOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final CollageEditorActivity5 owner;

	TextOpacitySeekListener(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
		// Progress is used directly as alpha, so the bar needs a 0 to 255 range; progress 128 on
		// pure red gives argb(128, 255, 0, 0), about half opacity. textBackgroundColor itself is
		// left unchanged.
		owner.textEditor.setBackgroundColor(Color.argb(
				progress,
				Color.red(owner.textBackgroundColor),
				Color.green(owner.textBackgroundColor),
				Color.blue(owner.textBackgroundColor)));
	}
	}
