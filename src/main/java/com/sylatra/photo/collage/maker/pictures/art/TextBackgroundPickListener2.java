/*
 * Stores the colour chosen in the picker in owner.textBackgroundColor and paints the text editor's
 * background with it; cancelling changes nothing.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import yuku.ambilwarna.AmbilWarnaDialog;

//Applies the picked colour to the text background
class TextBackgroundPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener 
{

	TextBackgroundPickListener2(CollageEditorActivity5 collageEditor) 
	{
		owner = collageEditor;
	}

	final CollageEditorActivity5 owner;

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Storing the colour lets TextOpacitySeekListener rebuild it later with a new alpha.
		owner.textBackgroundColor = color;
		owner.textEditor.setBackgroundColor(color);
	
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog)
	{
		
	}
}
