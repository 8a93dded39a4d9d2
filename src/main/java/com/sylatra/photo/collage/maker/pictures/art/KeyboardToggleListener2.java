/*
 * Switches the text styling panel to keyboard input by highlighting keyboardButton, resetting the
 * other five buttons and toggling the soft keyboard through InputMethodManager. Unlike the font,
 * colour and background tabs it changes no grid visibility, so whichever grid was last shown stays
 * visible.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener2 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    KeyboardToggleListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.keyboardButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        // The toolbar highlight is set before the keyboard toggle, so the tab looks selected even
        // when the toggle hides the keyboard.
        host.doneButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        ((InputMethodManager) host
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
