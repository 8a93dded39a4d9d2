/*
 * Switches the text editor toolbar to the text-colour tab by marking the colour button pressed,
 * hiding the keyboard and leaving only the colour grid visible.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Shows the text colour tab
class ColorTabClickListener3 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

		ColorTabClickListener3(CollageEditorActivity5 collageEditor) 
		{
			owner = collageEditor;
		}

	@Override
	public void onClick(View v)
	{
		owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.colorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		owner.backgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
		CollageEditorActivity5.hideKeyboard(owner,owner.textEditor);
		// The background panel is hidden along with its grid, because the background tab shows
		// both.
		owner.fontGrid.setVisibility(View.GONE);
		owner.colorGrid.setVisibility(View.VISIBLE);
		owner.backgroundGrid.setVisibility(View.GONE);
		owner.backgroundPanel.setVisibility(View.GONE);
		// A fresh ColorAdapter over StickerData.colors replaces owner.colorAdapter on each tap. It
		// uses the same a31 item layout as the background grid.
		owner.colorAdapter = new ColorAdapter(owner, R.layout.a31, StickerData.colors,owner);
		owner.colorGrid.setAdapter(owner.colorAdapter);
	}
	}
