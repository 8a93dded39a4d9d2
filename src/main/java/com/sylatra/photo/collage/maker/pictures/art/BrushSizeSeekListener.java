/*
 * Keeps the activity's brushSize and the collage view's brush in step with a seek bar.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.SeekBar;

/**
 * Handles seek bar changes for brush size.
 * Enforces a minimum brush size of 10.
 */
class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final CollageEditorActivity owner;

    BrushSizeSeekListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 3 becomes brush size 10, while progress 25 passes through
        // unchanged.
        if (progress < 10) {
            progress = 10;
        }
        // Stored on the activity as well as pushed to the view, so other code that reads brushSize
        // sees the clamped value.
        owner.brushSize = progress;
        owner.collageView.setBrushSize(owner.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
