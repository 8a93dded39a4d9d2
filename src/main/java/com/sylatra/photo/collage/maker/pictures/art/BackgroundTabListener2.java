/*
 * Switches the text styling panel to the letter-background tab. It highlights letterBgButton,
 * resets the other toolbar buttons and hides the keyboard for the text view. It then shows only
 * the background colour grid together with the colour list layout, and binds a BackgroundAdapter
 * built over StickerData.colors.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class BackgroundTabListener2 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    BackgroundTabListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.doneButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity4.hideKeyboardFor(host,
                host.textView);
        host.fontGrid.setVisibility(View.GONE);
        host.colorGrid.setVisibility(View.GONE);
        host.bgColorGrid.setVisibility(View.VISIBLE);
        host.colorListLayout.setVisibility(View.VISIBLE);
        // A new adapter is created on every tap, so any state held by the previous adapter is
        // dropped.
        host.backgroundAdapter = new BackgroundAdapter(host,
                R.layout.a31, StickerData.colors,
                host);
        host.bgColorGrid.setAdapter(host.backgroundAdapter);
    }
}
