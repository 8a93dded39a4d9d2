/*
 * Switches the text styling panel to the text colour tab. It highlights colorButton, resets the
 * other toolbar buttons and hides the keyboard. It then shows only colorGrid, hiding the colour
 * list layout that the background tab shows, and binds a ColorAdapter over StickerData.colors.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class ColorTabListener2 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    ColorTabListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton.setBackgroundResource(
                R.color.text_lib_toolbar_button_bg_pressed);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.doneButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity4.hideKeyboardFor(host,
                host.textView);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.VISIBLE);
        host.bgColorGrid.setVisibility(View.GONE);
        host.colorListLayout.setVisibility(View.GONE);
        // The colour array is the same one the background tab uses, and the host is passed as both
        // the first and last argument; each tap builds a fresh adapter.
        host.colorAdapter = new ColorAdapter(host,
                R.layout.a31,
                StickerData.colors,
                host);
        host.colorGrid.setAdapter(host.colorAdapter);
    }
}
