/*
 * Sets the text view's background to host.backgroundColor's RGB, using the seek bar progress as
 * alpha. host.backgroundColor itself is not changed.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.widget.SeekBar;

class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity4 host;

    TextAlphaSeekListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {


        // Color.argb takes alpha from 0 to 255, so progress 128 on a red background gives
        // argb(128,255,0,0), half transparent.
        int alphaColor = Color.argb(progress, Color.red(host.backgroundColor),
                Color.green(host.backgroundColor),
                Color.blue(host.backgroundColor));
        host.textView.setBackgroundColor(alphaColor);
    }
}
