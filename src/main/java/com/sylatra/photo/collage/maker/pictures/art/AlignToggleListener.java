/*
 * Handles a tap on the text toolbar's align button by marking that button as the pressed one,
 * resetting the other five toolbar buttons to their selector background, and then stepping the
 * host's alignMode. The new mode decides both the gravity applied to the host's text view and the
 * icon shown on the button. All state lives on the host activity, so this listener reads and
 * writes host.alignMode directly.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.Gravity;
import android.view.View;

class AlignToggleListener implements View.OnClickListener {
    final CollageEditorActivity4 host;

    AlignToggleListener(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        // The flat pressed colour replaces the selector, so this button stays highlighted until
        // another toolbar tab resets it.
        host.alignButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        host.doneButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        // Cycles the text alignment: center -> left -> right -> center
        if (host.alignMode == 1) {
            // Because the branches are else-if, each tap advances exactly one step; a mode outside
            // 1 to 3 matches nothing and leaves gravity and icon unchanged.
            host.alignMode = 2;
            host.textView
                    .setGravity(Gravity.LEFT);
            host.alignButton
                    .setImageResource(R.drawable.align_left);
        } else if (host.alignMode == 2) {
            host.alignMode = 3;
            host.textView
                    .setGravity(Gravity.RIGHT);
            host.alignButton
                    .setImageResource(R.drawable.align_right);
        } else if (host.alignMode == 3) {
            host.alignMode = 1;
            host.textView
                    .setGravity(Gravity.CENTER);
            host.alignButton
                    .setImageResource(R.drawable.align_center);
        }
    }
}
