package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

//This class will dismiss the Dialog which is shown on the screen
class DialogDismissListener3 implements View.OnClickListener 
{	
    private final Dialog dialog;
	final CollageEditorActivity5 owner;

	DialogDismissListener3(CollageEditorActivity5 collageEditorActivity, Dialog dialog) 
	{
		this.owner = collageEditorActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only the dialog is dismissed, and no state in the owner changes.
		dialog.dismiss();
	}
	
	}
