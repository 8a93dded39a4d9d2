/*
 * Switches the text editor toolbar to the font tab: the font button is drawn pressed, the keyboard
 * is hidden and only the font grid is visible.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows the font tab
class FontTabClickListener3 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	FontTabClickListener3(CollageEditorActivity5 collageEditorActivity)
	{
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v)
	{
		owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.fontButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.backgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
		CollageEditorActivity5.hideKeyboard(owner,owner.textEditor);
		owner.fontGrid.setVisibility(View.VISIBLE);
		// The colour grid, background grid and background panel are all hidden, so the font grid
		// is the only tab content on screen.
		owner.colorGrid.setVisibility(View.GONE);
		owner.backgroundGrid.setVisibility(View.GONE);
		owner.backgroundPanel.setVisibility(View.GONE);
		// The font adapter is rebuilt from owner.fontPaths with the a28 item layout on every tap,
		// whereas the colour tabs use a31 and StickerData.colors.
		owner.fontAdapter = new FontAdapter(owner, R.layout.a28, owner.fontPaths, owner);
		owner.fontGrid.setAdapter(owner.fontAdapter);
	}
	}
