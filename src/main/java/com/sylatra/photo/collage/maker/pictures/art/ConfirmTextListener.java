/*
 * Done-button handler for the text editor: with non-empty text it freezes the text view, renders
 * it to a bitmap, adds that bitmap to the collage as a floating sticker and closes the font
 * dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ConfirmTextListener implements OnClickListener {
	final CollageEditorActivity2 host;

	ConfirmTextListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	public void onClick(View arg0) {
		// Empty text only shows a toast; no sticker is made and the dialog stays open.
		if (host.textView.getText().toString().length() == 0) {
			Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Editing is switched off and focus cleared before the view is captured into the
			// sticker bitmap.
			host.textView.setFocusableInTouchMode(false);
			host.textView.setFocusable(false);
			host.textView.clearFocus();

			host.keyboardTool.setBackgroundResource(R.drawable.textbg_button_selector);
			host.fontTool.setBackgroundResource(R.drawable.textbg_button_selector);
			host.colorTool.setBackgroundResource(R.drawable.textbg_button_selector);
			host.backgroundTool.setBackgroundResource(R.drawable.textbg_button_selector);
			host.alignTool.setBackgroundResource(R.drawable.textbg_button_selector);
			host.doneTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

			CollageEditorActivity2.hideKeyboard(host, host.textView);
			// Draw mode is turned off before the sticker is added.
			host.collageView.setDrawMode(false);

			ImageSticker sticker = new ImageSticker(CollageEditorActivity2
					.captureView(host.textView), host.getResources());
			host.collageView.addItem(sticker);
			sticker.setUseClipPath(false);
			sticker.setFloating(true);

			// The foreground bitmap's width and height are handed to layoutLastItem so the sticker
			// just added is placed against the collage's drawing area.
			int dimensions[] = { host.collageView.getForegroundBitmap().getWidth(),
					host.collageView.getForegroundBitmap().getHeight() };
			host.collageView.layoutLastItem(host, true, dimensions);

			host.collageView.invalidate();
			host.fontDialog.dismiss();
		}

	}
}
