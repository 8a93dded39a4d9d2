/*
 * Cycles the text editor's alignment each time the align button is tapped. It highlights the align
 * button and resets the other five toolbar buttons to their normal selector. The current mode is
 * kept in the activity's alignMode field, so each tap continues from the value stored there.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.Gravity;
import android.view.View;

class AlignToggleClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    AlignToggleClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        // Mode 1 moves to 2 with left gravity, 2 moves to 3 with right gravity, and 3 moves back
        // to 1 with center gravity. Any other value leaves the gravity and the icon unchanged.
        if (owner.alignMode == 1) {
            owner.alignMode = 2;
            owner.styledText.setGravity(Gravity.LEFT);
            owner.alignButton.setImageResource(R.drawable.align_left);
        } else if (owner.alignMode == 2) {
            owner.alignMode = 3;
            owner.styledText.setGravity(Gravity.RIGHT);
            owner.alignButton.setImageResource(R.drawable.align_right);
        } else if (owner.alignMode == 3) {
            owner.alignMode = 1;
            owner.styledText.setGravity(Gravity.CENTER);
            owner.alignButton.setImageResource(R.drawable.align_center);
        }
    }
}
