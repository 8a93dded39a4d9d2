/*
 * Finishes text entry. Empty input only shows a toast. Otherwise the editor is made unfocusable,
 * the done button is drawn pressed, and the editor is rendered to a bitmap that becomes a new
 * floating ImageSticker on the collage before the text dialog closes.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.Toast;

//Turns the typed text into a sticker on the collage
class TextDoneClickListener3 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

	TextDoneClickListener3(CollageEditorActivity5 collageEditorActivity) {
		this.owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v)
	{
		
		// An empty editor stops here, and the dialog stays open so the user can keep typing.
		if (owner.textEditor.getText().toString().length() == 0) {
			Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT)
					.show();
		} else {
			owner.textEditor.setFocusableInTouchMode(false);
			owner.textEditor.setFocusable(false);

			owner.textEditor.clearFocus();

			owner.keyboardButton
					.setBackgroundResource(R.drawable.textbg_button_selector);
			owner.fontButton
					.setBackgroundResource(R.drawable.textbg_button_selector);
			owner.colorButton
					.setBackgroundResource(R.drawable.textbg_button_selector);
			owner.backgroundButton
					.setBackgroundResource(R.drawable.textbg_button_selector);
			owner.alignButton
					.setBackgroundResource(R.drawable.textbg_button_selector);
			owner.doneButton
					.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

			CollageEditorActivity5.hideKeyboard(owner, owner.textEditor);
			owner.collageView.setDrawMode(false);
			// viewToBitmap captures the editor as it looks at this moment, so the sticker carries
			// the font, colour, alignment and background chosen in the other tabs.
			ImageSticker textSticker = new ImageSticker(
					CollageEditorActivity5.viewToBitmap(owner.textEditor),
					owner.getResources());
			owner.collageView.addItem(textSticker);
			// The sticker is added before these flags are set; both still take effect before
			// applyAllItems and the redraw below.
			textSticker.setUseClipPath(false);
			textSticker.setFloating(true);
			// frameSize holds the frame bitmap's width and height, for example {1080, 1080} for a
			// 1080 px square frame, and is passed to applyAllItems along with the owner.
			int[] frameSize = { owner.collageView.getFrameBitmap().getWidth(),
					owner.collageView.getFrameBitmap().getHeight() };

			owner.collageView.applyAllItems(owner, true, frameSize);

			owner.collageView.invalidate();
			owner.textDialog.dismiss();
		}
	}
}
