package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.SeekBar;

/**
 * Seek bar listener for adjusting brush size
 */
class BrushSizeSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity3 editor;

    BrushSizeSeekListener2(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ensure minimum brush size of 10
        editor.brushSize = progress < 10 ? 10 : progress;
        // The view gets the same clamped value stored on the editor, so progress 3 gives a brush
        // of 10, not 3.
        editor.collageView.setBrushSize(editor.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }
}
