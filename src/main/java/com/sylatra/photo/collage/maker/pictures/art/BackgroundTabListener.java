/*
 * Click handler for the text editor's background tab: it marks that tab active, hides the keyboard
 * and the font and colour grids, and shows the background grid and panel.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;

class BackgroundTabListener implements OnClickListener {
	final CollageEditorActivity2 host;

	BackgroundTabListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	public void onClick(View arg0) {

		host.keyboardTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.fontTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.colorTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.backgroundTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		host.alignTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.doneTool.setBackgroundResource(R.drawable.textbg_button_selector);

		CollageEditorActivity2.hideKeyboard(host, host.textView);
		host.fontGrid.setVisibility(View.GONE);
		host.colorGrid.setVisibility(View.GONE);
		host.backgroundGrid.setVisibility(View.VISIBLE);
		host.backgroundPanel.setVisibility(View.VISIBLE);
		// A new adapter over StickerData.colors is built on every click and stored on the host
		// before being attached, replacing the earlier one.
		host.backgroundAdapter = new BackgroundAdapter(host, R.layout.a31,
				StickerData.colors, host);
		host.backgroundGrid.setAdapter(host.backgroundAdapter);
	}
}
