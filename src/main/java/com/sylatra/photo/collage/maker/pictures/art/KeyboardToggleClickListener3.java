/*
 * Marks the keyboard button as the pressed toolbar tab, resets the other five buttons, and toggles
 * the soft keyboard through the input method service.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

//Shows the soft keyboard for typing the text
class KeyboardToggleClickListener3 implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	KeyboardToggleClickListener3(CollageEditorActivity5 collageEditorActivity)
	{
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Unlike the other tab listeners, this one hides no grid and builds no adapter. Its last
		// call toggles the keyboard rather than only showing it, passing SHOW_FORCED for showing
		// and HIDE_IMPLICIT_ONLY for hiding.
		owner.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.backgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.alignButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
		((InputMethodManager)owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	}
