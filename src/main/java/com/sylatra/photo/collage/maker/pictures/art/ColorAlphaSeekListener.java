/*
 * Lets a seek bar set how transparent the font sample's background is, while keeping the hue
 * chosen in the background color picker.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.widget.SeekBar;

class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity3 editor;

    ColorAlphaSeekListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    /**
     * progress becomes the alpha byte, so the bar should span 0 to 255, and editor.backgroundColor
     * is only read, so the alpha lives on the view alone; color 0xFF3366CC at progress 128 paints
     * 0x803366CC.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Update background color with new alpha value
        editor.fontSampleView.setBackgroundColor(
                Color.argb(progress, 
                        Color.red(editor.backgroundColor), 
                        Color.green(editor.backgroundColor), 
                        Color.blue(editor.backgroundColor)));
    }
}
