/*
 * Seek-bar listener that sets the drawing brush size on the host and on its collage view while the
 * slider moves.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class BrushSizeListener implements OnSeekBarChangeListener {
	final CollageEditorActivity2 host;

	BrushSizeListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress below 10 is clamped up to 10; e.g. progress 4 gives size 10, progress 25 gives
		// 25.
		host.brushSize = progress < 10 ? 10 : progress;
		host.collageView.setBrushSize(host.brushSize);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
