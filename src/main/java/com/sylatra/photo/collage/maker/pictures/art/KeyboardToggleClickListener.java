/*
 * Makes the keyboard button the highlighted tool and toggles the soft keyboard through the system
 * InputMethodManager. Unlike the panel listeners, it leaves the font, color and background grids
 * as they are.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    KeyboardToggleClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        InputMethodManager imm = (InputMethodManager)
                owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggle: the keyboard opens with SHOW_FORCED if it is hidden; otherwise a hide is
        // requested with the HIDE_IMPLICIT_ONLY flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
