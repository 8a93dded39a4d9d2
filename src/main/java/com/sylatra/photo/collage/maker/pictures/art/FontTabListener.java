/*
 * Click handler for the font tab: it marks the font tool active, hides the keyboard, shows only
 * the font grid and binds it to a new FontAdapter over the host's font file list.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.view.View.OnClickListener;

class FontTabListener implements OnClickListener {
	final CollageEditorActivity2 host;

	FontTabListener(CollageEditorActivity2 activity) {
		this.host = activity;
	}

	@Override
	public void onClick(View arg0) {

		host.keyboardTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.fontTool.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		host.colorTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.backgroundTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.alignTool.setBackgroundResource(R.drawable.textbg_button_selector);
		host.doneTool.setBackgroundResource(R.drawable.textbg_button_selector);

		CollageEditorActivity2.hideKeyboard(host, host.textView);
		host.fontGrid.setVisibility(View.VISIBLE);
		host.colorGrid.setVisibility(View.GONE);
		host.backgroundGrid.setVisibility(View.GONE);
		host.backgroundPanel.setVisibility(View.GONE);
		// Uses layout a28 rather than the a31 used by the colour grids; a new adapter replaces the
		// previous one on every click.
		host.fontAdapter = new FontAdapter(host, R.layout.a28,
				host.fontFiles, host);
		host.fontGrid.setAdapter(host.fontAdapter);
	}
}
