/*
 * Finishes text editing. It locks the edit field, marks the done button, closes the keyboard, and
 * captures the styled text view as a bitmap. It adds that bitmap to the collage as a floating
 * sticker sized against the photo, then closes the text dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.Toast;

/**
 * Turns the typed text into an image sticker on the collage and closes the text dialog.
 * Shows a toast instead when no text was entered.
 */
class TextDoneClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;

    TextDoneClickListener(CollageEditorActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text stops here, leaving the dialog open and nothing added.
        if (owner.styledText.getText().toString().length() == 0) {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The field is made non-focusable and loses focus before it is captured.
        owner.styledText.setFocusableInTouchMode(false);
        owner.styledText.setFocusable(false);
        owner.styledText.clearFocus();

        owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.letterBackgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
        owner.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

        CollageEditorActivity.hideSoftKeyboard(owner, owner.styledText);
        // Drawing mode on the collage view is switched off when the text is placed.
        owner.collageView.setDrawEnabled(false);
        // captureView renders the text view as it now looks, including its color, background and
        // alignment, into the sticker's bitmap.
        ImageSticker example2 = new ImageSticker(CollageEditorActivity.captureView(owner.styledText), owner.getResources());
        owner.collageView.addItem(example2);
        // Flags are set after addItem on the same object the view now holds.
        example2.setUseClipPath(false);
        example2.setFloating(true);
        // The photo's width and height are passed so that layoutLastItem places the sticker just
        // added, which is the last item, relative to the photo.
        int[] iArr = new int[2];
        iArr[0] = owner.collageView.getPhoto().getWidth();
        iArr[1] = owner.collageView.getPhoto().getHeight();
        owner.collageView.layoutLastItem(owner,true,iArr);
        owner.collageView.invalidate();
        // The dialog closes only after the sticker has been added, laid out and redrawn.
        owner.textDialog.dismiss();
    }
}
