/*
 * Switches the text tool to its letter-background tab. It marks that button pressed, resets the
 * other five buttons, hides the keyboard and swaps the font and colour grids for the background
 * grid and its colour container. That grid is filled with a new BackgroundAdapter over
 * StickerData.colors.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ShowBackgroundsClickListener implements View.OnClickListener {
    final CollageEditorActivity3 owner;

    ShowBackgroundsClickListener(CollageEditorActivity3 collageEditorActivity3) {
        this.owner = collageEditorActivity3;
    }

    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.colorPickButton.setBackgroundResource(R.drawable.textbg_button_selector);
        // Only this button gets the pressed colour, which shows which tab is active; the rest go
        // back to the selector drawable.
        this.owner.letterBackgroundButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        // The keyboard is hidden via the font sample view, so it doesn't cover the grid being
        // shown.
        CollageEditorActivity3.hideKeyboardFor(this.owner, this.owner.fontSampleView);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.owner.fontGrid.setVisibility(8);
        this.owner.colorGrid.setVisibility(8);
        this.owner.backgroundGrid.setVisibility(0);
        this.owner.backgroundColorContainer.setVisibility(0);
        // The adapter is rebuilt on each click and stored on the owner before being set on the
        // grid.
        this.owner.backgroundAdapter = new BackgroundAdapter(this.owner, R.layout.a31, StickerData.colors, this.owner);
        this.owner.backgroundGrid.setAdapter(this.owner.backgroundAdapter);
    }
}
