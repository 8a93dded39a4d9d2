/*
 * Switches the text editor's lower panel to the background-color grid. It highlights the
 * letter-background button, closes the keyboard, hides the font and text-color grids, and fills
 * the background grid with a fresh adapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class BackgroundPanelClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    BackgroundPanelClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.letterBackgroundButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity.hideSoftKeyboard(owner, owner.styledText);
        // 8 is View.GONE and 0 is View.VISIBLE, so only the background grid and its container
        // remain shown.
        owner.fontGrid.setVisibility(8);
        owner.colorGrid.setVisibility(8);
        owner.backgroundGrid.setVisibility(0);
        owner.backgroundContainer.setVisibility(0);
        // A new adapter over the shared StickerData.colors list is built on every tap. The
        // activity is passed both as context and as the adapter's callback.
        owner.backgroundAdapter = new BackgroundAdapter(owner, R.layout.a31,
                StickerData.colors, owner);
        owner.backgroundGrid.setAdapter(owner.backgroundAdapter);
    }
}
