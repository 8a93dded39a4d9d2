/*
 * Switches the text editor's lower panel to the font grid. It highlights the font button, closes
 * the keyboard, hides the color and background panels, and loads the activity's font files into a
 * fresh adapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Handles "font" tab click on the text editor.
 * Shows the font grid.
 */
class FontPanelClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    FontPanelClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.fontButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity.hideSoftKeyboard(owner, owner.styledText);
        // 0 is View.VISIBLE and 8 is View.GONE, so only the font grid remains shown.
        owner.fontGrid.setVisibility(0);
        owner.colorGrid.setVisibility(8);
        owner.backgroundGrid.setVisibility(8);
        owner.backgroundContainer.setVisibility(8);
        // A new FontAdapter over owner.fontFiles is built on every tap, with the activity as both
        // context and callback.
        owner.fontAdapter = new FontAdapter(owner, R.layout.a28,
                owner.fontFiles, owner);
        owner.fontGrid.setAdapter(owner.fontAdapter);
    }
}
