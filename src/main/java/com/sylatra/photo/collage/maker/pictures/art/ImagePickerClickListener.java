package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

//This class helps us to add images to the Collage View from the gallery
class ImagePickerClickListener
implements View.OnClickListener 
{
	
	private final Dialog dialog;
	final CollageEditorActivity5 owner;

	ImagePickerClickListener(CollageEditorActivity5 collageEditorActivity, Dialog dialog) 
	{
		this.owner = collageEditorActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// The dialog is closed before the gallery opens over it.
		dialog.dismiss();
		Intent i = new Intent(owner, GalleryActivity.class);
		// Request code 105 tags the gallery result and must match what the owner checks.
		owner.startActivityForResult(i, 105);
	}
	
}
