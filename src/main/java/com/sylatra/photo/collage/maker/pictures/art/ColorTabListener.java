/*
 * Click handler for the text-colour tab: it marks the colour tool active, hides the keyboard,
 * shows only the colour grid and binds it to a fresh ColorAdapter over the shared colour list.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;

class ColorTabListener implements OnClickListener {
	final CollageEditorActivity2 host;

	ColorTabListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	public void onClick(View arg0) {

		host.keyboardTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.fontTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.colorTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		host.backgroundTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.alignTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.doneTool.setBackgroundResource(R.drawable.textbg_button_selector);

		CollageEditorActivity2.hideKeyboard(host, host.textView);
		host.fontGrid.setVisibility(View.GONE);
		host.colorGrid.setVisibility(View.VISIBLE);
		host.backgroundGrid.setVisibility(View.GONE);
		// The background panel belongs to the background tab, so it is hidden along with that
		// tab's grid.
		host.backgroundPanel.setVisibility(View.GONE);
		// A new adapter is created on each click and stored on the host, replacing the previous
		// one.
		host.colorAdapter = new ColorAdapter(host, R.layout.a31,
				StickerData.colors, host);
		host.colorGrid.setAdapter(host.colorAdapter);
	}
}
