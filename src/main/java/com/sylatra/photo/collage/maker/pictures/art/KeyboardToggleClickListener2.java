/*
 * Handles the keyboard button of the text toolbar: it marks that button with the pressed color and
 * resets the font, color, letter background, align and done buttons to the selector drawable, so
 * only one button looks active, then asks the input method manager to toggle the soft keyboard.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles keyboard display for text input
 */
class KeyboardToggleClickListener2 implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    KeyboardToggleClickListener2(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Set keyboard button as active
        editor.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        
        // Reset other button backgrounds
        editor.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.colorPickButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        
        // Toggle keyboard
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first flag applies when the keyboard is shown, the second when it is hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
