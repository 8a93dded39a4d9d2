/*
 * Click handler for the keyboard tool: it highlights that tool as active and toggles the soft
 * keyboard through the system InputMethodManager.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener implements OnClickListener {
	final CollageEditorActivity2 host;

	KeyboardToggleListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Only the keyboard tool gets the pressed colour; the other five go back to the normal
		// selector.
		host.keyboardTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		host.fontTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.colorTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.backgroundTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.alignTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.doneTool.setBackgroundResource(R.drawable.textbg_button_selector);

		InputMethodManager imm = (InputMethodManager) host
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Toggling shows the keyboard when it is hidden and hides it when it is shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

	}
}
