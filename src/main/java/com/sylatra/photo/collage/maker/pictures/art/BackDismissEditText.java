/*
 * An EditText that hides the soft keyboard when Back is pressed, by catching the key in
 * onKeyPreIme before the input method handles it.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BackDismissEditText extends EditText{
	
	Context context;
	
	public BackDismissEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			InputMethodManager inputMethodManager =
		       (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		    inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
		}
		// Returning false leaves the event unconsumed, so normal Back dispatch continues after the
		// keyboard is asked to hide.
		return false;
	}
}
