/*
 * Click handler for the text editor's alignment tool: it highlights that tool as the active one
 * and steps the text view's gravity through center, left and right.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class AlignCycleListener implements OnClickListener {
	final CollageEditorActivity2 host;

	AlignCycleListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onClick(View arg0) {
		// All toolbar buttons get the normal selector background except the align tool, which gets
		// the pressed colour so it reads as the active tab.
		host.keyboardTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.fontTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.colorTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.backgroundTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.alignTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		host.doneTool.setBackgroundResource(R.drawable.textbg_button_selector);

		// alignMode cycles 1 to 2 to 3 and back to 1, where 1 is center, 2 left and 3 right; e.g.
		// from 1 one click gives left and the left icon. Any other value leaves gravity and icon
		// unchanged.
		if (host.alignMode == 1) {
			host.alignMode = 2;
			host.textView.setGravity(Gravity.LEFT);
			host.alignTool.setImageResource(R.drawable.align_left);
		} else if (host.alignMode == 2) {
			host.alignMode = 3;
			host.textView.setGravity(Gravity.RIGHT);
			host.alignTool.setImageResource(R.drawable.align_right);
		} else if (host.alignMode == 3) {
			host.alignMode = 1;
			host.textView.setGravity(Gravity.CENTER);
			host.alignTool.setImageResource(R.drawable.align_center);
		}
	}
}
