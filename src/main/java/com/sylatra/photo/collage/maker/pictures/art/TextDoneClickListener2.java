/*
 * Finishes text entry. If the text is empty it shows a toast and stops. Otherwise it locks the
 * text view, highlights Done, hides the keyboard and leaves draw mode. It then snapshots the text
 * view into a floating ImageSticker on the collage, refreshes the items against the collage
 * image's size, redraws and closes the font dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.Toast;

class TextDoneClickListener2 implements View.OnClickListener {
    final CollageEditorActivity4 host;

    TextDoneClickListener2(CollageEditorActivity4 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        // The empty check runs before any UI change, so empty text leaves the dialog open and
        // every button and the focus as they were.
        if (host.textView.getText().toString().length() == 0) {
            Toast.makeText(host,
                    "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Making the view unfocusable stops further typing into the text just committed.
        host.textView.setFocusableInTouchMode(false);
        host.textView.setFocusable(false);
        host.textView.clearFocus();
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.doneButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        CollageEditorActivity4.hideKeyboardFor(host,
                host.textView);
        host.collageView.setDrawMode(false);
        // The sticker holds a bitmap snapshot, so later edits to textView do not change text
        // already placed on the collage.
        ImageSticker textSticker = new ImageSticker(
                CollageEditorActivity4.viewToBitmap(host.textView),
                host.getResources());
        host.collageView.addItem(textSticker);
        // These flags are set after addItem on the same object, so the added sticker carries them.
        textSticker.setUseClipPath(false);
        textSticker.setFloating(true);
        // The collage's image must be non-null here; its width and height are the bounds passed to
        // refreshItems.
        int[] sizes = {
                host.collageView.getImage().getWidth(),
                host.collageView.getImage().getHeight()};
        host.collageView
                .refreshItems(host,
                        true, sizes);
        host.collageView.invalidate();
        // The dialog closes only after the sticker is added and drawn.
        host.fontDialog.dismiss();
    }
}
