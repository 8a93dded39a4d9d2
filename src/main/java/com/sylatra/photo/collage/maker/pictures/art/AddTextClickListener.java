/*
 * Turns the typed text sample into a floating sticker on the collage when the done button is
 * pressed. It rejects empty text, then locks the sample view, resets the toolbar highlights, hides
 * the keyboard and snapshots the sample view as a bitmap. That bitmap becomes an ImageSticker that
 * is added, laid out against the foreground bitmap's size and drawn before the text dialog closes.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
    final CollageEditorActivity3 owner;

    AddTextClickListener(CollageEditorActivity3 collageEditorActivity3) {
        this.owner = collageEditorActivity3;
    }

    public void onClick(View view) {
        // Empty text only shows a toast; the dialog stays open and nothing is added to the
        // collage.
        if (this.owner.fontSampleView.getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing is switched off and focus cleared before the view is captured further down.
        this.owner.fontSampleView.setFocusableInTouchMode(false);
        this.owner.fontSampleView.setFocusable(false);
        this.owner.fontSampleView.clearFocus();
        this.owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.colorPickButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        this.owner.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        CollageEditorActivity3.hideKeyboardFor(this.owner, this.owner.fontSampleView);
        this.owner.collageView.setDrawMode(false);
        ImageSticker imageSticker = new ImageSticker(CollageEditorActivity3.captureView(this.owner.fontSampleView), owner.getResources());
        // The sticker is added before layoutLastItem is called with the foreground bitmap's width
        // and height, so getForegroundBitmap must not return null here.
        this.owner.collageView.addItem(imageSticker);
        imageSticker.setUseClipPath(false);
        imageSticker.setFloating(true);
        this.owner.collageView.layoutLastItem(this.owner, true, new int[]{owner.collageView.getForegroundBitmap().getWidth(), owner.collageView.getForegroundBitmap().getHeight()});
        this.owner.collageView.invalidate();
        this.owner.fontDialog.dismiss();
    }
}
