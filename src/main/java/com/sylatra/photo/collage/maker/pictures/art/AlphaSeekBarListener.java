/*
 * Updates the text view's background transparency live from a seek bar, keeping the stored
 * background color's red, green and blue and using the bar position as alpha.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity2 editor;

    AlphaSeekBarListener(CollageEditorActivity2 collageEditorActivity) {
        this.editor = collageEditorActivity;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes apply too; for example a pure red
        // background with progress 128 gives argb(128, 255, 0, 0), about half transparent.
        this.editor.textView.setBackgroundColor(Color.argb(progress, Color.red(this.editor.textBackgroundColor), Color.green(this.editor.textBackgroundColor), Color.blue(this.editor.textBackgroundColor)));
    }
}
