/*
 * Handles a tap on the align button of the text editor. It marks that button as the pressed
 * toolbar tab and advances the owner's alignMode, which moves the text gravity and the button icon
 * in step.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.Gravity;
import android.view.View;

//Cycles the text alignment: centre, left, right
class AlignToggleClickListener2 implements View.OnClickListener
{
	final CollageEditorActivity5 owner;

	AlignToggleClickListener2(CollageEditorActivity5 collageEditorActivity) {
		owner = collageEditorActivity;
	}

	@Override
	public void onClick(View v)
	{
		// All six toolbar buttons are reset so that only the align button looks pressed; the other
		// tab listeners repeat this pattern for their own button.
		owner.keyboardButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.fontButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.colorButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.backgroundButton.setBackgroundResource(R.drawable.textbg_button_selector);
		owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
		owner.doneButton.setBackgroundResource(R.drawable.textbg_button_selector);
		// alignMode steps 1 to 2 to 3 and back to 1, so centre (1) becomes left (2), left becomes
		// right (3) and right becomes centre; any other value matches no branch and leaves the
		// gravity as it was.
		if (owner.alignMode == 1) {
			owner.alignMode = 2;
			owner.textEditor.setGravity(Gravity.LEFT);
			owner.alignButton.setImageResource(R.drawable.align_left);
		} else if (owner.alignMode == 2) {
			owner.alignMode = 3;
			owner.textEditor.setGravity(Gravity.RIGHT);
			owner.alignButton
					.setImageResource(R.drawable.align_right);
		} else if (owner.alignMode == 3) {
			owner.alignMode = 1;
			owner.textEditor.setGravity(Gravity.CENTER);
			owner.alignButton
					.setImageResource(R.drawable.align_center);
		}
	}
	}
