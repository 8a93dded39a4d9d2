/*
 * Lets a seek bar set how opaque the text's background is, while keeping the hue of the activity's
 * chosen background color.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final CollageEditorActivity owner;

    AlphaSeekListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha byte, combined with backgroundColor's red, green and blue, so
        // the bar's range should be 0–255. For example, 128 over red gives half-transparent red.
        // backgroundColor itself is left as it is.
        owner.styledText.setBackgroundColor(Color.argb(progress, Color.red(owner.backgroundColor), Color.green(owner.backgroundColor), Color.blue(owner.backgroundColor)));
    }
}
