/*
 * Switches the text editor's lower panel to the text-color grid. It highlights the color button,
 * closes the keyboard, hides the font and background panels, and fills the color grid with a fresh
 * adapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

/**
 * Shows the color grid panel.
 */
class ColorPanelClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    ColorPanelClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.colorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity.hideSoftKeyboard(owner, owner.styledText);
        // 8 is View.GONE and 0 is View.VISIBLE; the background container is hidden along with its
        // grid.
        owner.fontGrid.setVisibility(8);
        owner.colorGrid.setVisibility(0);
        owner.backgroundGrid.setVisibility(8);
        owner.backgroundContainer.setVisibility(8);
        // A new ColorAdapter over StickerData.colors, the same list the background panel uses, is
        // built on every tap. The activity is both context and callback.
        owner.colorAdapter = new ColorAdapter(owner, R.layout.a31,
                StickerData.colors, owner);
        owner.colorGrid.setAdapter(owner.colorAdapter);
    }
}
