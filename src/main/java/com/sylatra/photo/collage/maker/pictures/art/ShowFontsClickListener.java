/*
 * Handles the font tab of the text tool and works like the color tab handler: it resets the
 * toolbar highlights, hides the keyboard, shows only the font grid and binds that grid to a new
 * FontAdapter built from the editor's fontPaths. All the tab listeners share the owner's six
 * toolbar buttons and panels, so each one resets every button background to leave exactly one
 * highlighted.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Selects the font tab and shows the font list
 */
class ShowFontsClickListener implements View.OnClickListener {
    final CollageEditorActivity3 editor;

    ShowFontsClickListener(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Highlight the font tab and reset the others
        editor.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.fontButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        editor.colorPickButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        editor.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        
        // Hide keyboard
        CollageEditorActivity3.hideKeyboardFor(editor, editor.fontSampleView);
        
        // Show font grid
        editor.fontGrid.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden panels take no layout space.
        editor.colorGrid.setVisibility(View.GONE);
        editor.backgroundGrid.setVisibility(View.GONE);
        editor.backgroundColorContainer.setVisibility(View.GONE);
        
        // Update adapter
        editor.fontAdapter = new FontAdapter(editor, R.layout.a28, editor.fontPaths, editor);
        // The adapter is rebuilt on every click and stored in fontAdapter before it is bound.
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
