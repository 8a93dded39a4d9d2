/*
 * Receives the result of a colour picker dialog and saves it in shared preferences under one of
 * two keys, chosen by the owner's textColorMode flag.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

//Stores the picked drawing colour; the first colour is also applied to the brush
class DrawColorPickListener2 
implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	private final SharedPreferences preferences;
	final CollageEditorActivity5 owner;

	DrawColorPickListener2(CollageEditorActivity5 collageEditorActivity, SharedPreferences preferences) 
	{
		owner = collageEditorActivity;
		this.preferences = preferences;
	}
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) 
	{
		// With textColorMode set, the colour goes to color_2 only. Otherwise it goes to color_1
		// and also becomes the collage view's draw colour. commit writes synchronously, before the
		// method returns.
		if (owner.textColorMode) 
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("color_2", color);
			editor.commit();
		} 
		else
			{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("color_1", color);
			editor.commit();
			owner.collageView.setDrawColor(color);
		}

	}
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

}
