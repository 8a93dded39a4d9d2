/*
 * Switches the text editor toolbar to the background-colour tab. The background button is drawn
 * pressed, the keyboard is hidden, and of the tab contents only the background grid and its panel
 * stay visible.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows the text background colour tab
class BackgroundTabClickListener3 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

		BackgroundTabClickListener3(CollageEditorActivity5 collageEditor) {
			owner = collageEditor;
		}

	@Override
	public void onClick(View v)
	{
		owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.backgroundButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);

		CollageEditorActivity5.hideKeyboard(owner,owner.textEditor);

		// The font and colour grids are hidden so that one tab's content is on screen at a time;
		// the colour and font tabs hide this grid and panel in turn.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.GONE);
		owner.backgroundGrid.setVisibility(View.VISIBLE);
		owner.backgroundPanel.setVisibility(View.VISIBLE);
		// A new BackgroundAdapter over StickerData.colors is built on every tap and replaces
		// owner.backgroundAdapter, so the grid is refilled from the colour list each time the tab
		// opens.
		owner.backgroundAdapter = new BackgroundAdapter(owner, R.layout.a31, StickerData.colors,owner);
		owner.backgroundGrid.setAdapter(owner.backgroundAdapter);
	}
	}
