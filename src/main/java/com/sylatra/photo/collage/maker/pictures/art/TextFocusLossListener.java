package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

//Hides the keyboard when the text input loses focus
class TextFocusLossListener implements View.OnFocusChangeListener
{
	final CollageEditorActivity5 owner;

			TextFocusLossListener(CollageEditorActivity5 collageEditorActivity) {
			
				owner = collageEditorActivity;
			}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Gaining focus does nothing, and the keyboard is hidden only when focus leaves.
		if (!hasFocus)
		{
			owner.hideKeyboard();
			}
	}
	}
