/*
 * Highlights the alignment button and moves the text sample's alignment one step per click through
 * center, left and right in turn, changing the button icon to match.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.Gravity;
import android.view.View;

class CycleAlignmentClickListener implements View.OnClickListener {
    final CollageEditorActivity3 owner;

    CycleAlignmentClickListener(CollageEditorActivity3 collageEditorActivity3) {
        this.owner = collageEditorActivity3;
    }

    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.colorPickButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        // alignMode cycles 1 → 2 → 3 → 1: from 1 a click gives 2 with left gravity, from 2 it
        // gives 3 with right gravity, and from 3 it returns to 1 with center gravity. Any other
        // value changes only the button highlights.
        if (this.owner.alignMode == 1) {
            this.owner.alignMode = 2;
            this.owner.fontSampleView.setGravity(Gravity.LEFT);
            this.owner.alignButton.setImageResource(R.drawable.align_left);
        } else if (this.owner.alignMode == 2) {
            this.owner.alignMode = 3;
            this.owner.fontSampleView.setGravity(Gravity.RIGHT);
            this.owner.alignButton.setImageResource(R.drawable.align_right);
        } else if (this.owner.alignMode == 3) {
            this.owner.alignMode = 1;
            this.owner.fontSampleView.setGravity(Gravity.CENTER);
            this.owner.alignButton.setImageResource(R.drawable.align_center);
        }
    }
}
