/*
 * Applies the colour chosen in the picker straight to the text editor's text. Unlike the
 * background listener it keeps no copy on the owner, and cancelling does nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

//Applies the picked colour to the text
class TextColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener
{

	TextColorPickListener3(CollageEditorActivity5 collageEditor) {
		owner = collageEditor;
	}

	final CollageEditorActivity5 owner;

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		owner.textEditor.setTextColor(color);
		
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}
}
