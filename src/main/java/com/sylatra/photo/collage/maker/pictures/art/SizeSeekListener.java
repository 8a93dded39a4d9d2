/*
 * Turns seek bar progress into a brush size with a floor of 10, stores it on the host and applies
 * it to the collage view. For example, progress 4 gives 10 and progress 25 gives 25.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.SeekBar;

class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity4 host;

    SizeSeekListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
    }

    @Override
    public void onProgressChanged(SeekBar s, int i, boolean value) {
        int counter = i;
        if (counter < 10) {
            counter = 10;
        }
        host.brushSize = counter;
        host.collageView.setBrushSize(host.brushSize);
    }
}
