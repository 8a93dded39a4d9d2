/*
 * Switches the text styling panel to the font tab. It highlights fontButton, resets the others and
 * hides the keyboard. It then shows only fontGrid and binds a FontAdapter over host.fontPaths
 * using layout a28.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class FontTabListener2 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    FontTabListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.doneButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        CollageEditorActivity4.hideKeyboardFor(host,
                host.textView);
        host.fontGrid.setVisibility(View.VISIBLE);
        host.colorGrid.setVisibility(View.GONE);
        host.bgColorGrid.setVisibility(View.GONE);
        host.colorListLayout.setVisibility(View.GONE);
        // Built from host.fontPaths at tap time, so the grid reflects whatever font list the host
        // holds at that moment, and a new adapter replaces the old one each tap.
        host.fontAdapter = new FontAdapter(host,
                R.layout.a28,
                host.fontPaths, host);
        host.fontGrid.setAdapter(host.fontAdapter);
    }
}
