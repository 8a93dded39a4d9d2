/*
 * Switches the text tool to its color tab. It highlights the color button, hides the keyboard and
 * shows only the color grid. The grid is then bound to a fresh ColorAdapter over
 * StickerData.colors.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ShowColorsClickListener implements View.OnClickListener {
    final CollageEditorActivity3 owner;

    ShowColorsClickListener(CollageEditorActivity3 collageEditorActivity3) {
        this.owner = collageEditorActivity3;
    }

    public void onClick(View view) {
        this.owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.colorPickButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity3.hideKeyboardFor(this.owner, this.owner.fontSampleView);
        // 8 is View.GONE and 0 is View.VISIBLE, so the color grid is the only panel that takes
        // space.
        this.owner.fontGrid.setVisibility(8);
        this.owner.colorGrid.setVisibility(0);
        this.owner.backgroundGrid.setVisibility(8);
        this.owner.backgroundColorContainer.setVisibility(8);
        // A new adapter is built on every click and replaces the one held in colorAdapter.
        this.owner.colorAdapter = new ColorAdapter(this.owner, R.layout.a31, StickerData.colors, this.owner);
        this.owner.colorGrid.setAdapter(this.owner.colorAdapter);
    }
}
