/*
 * Closes the dialog passed to the constructor when the bound view is tapped, and changes no other
 * state of the owner activity.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener 
{
	private final Dialog dialog;
	final CollageEditorActivity5 owner;

	DialogCancelListener(CollageEditorActivity5 collageEditorActivity,Dialog dialog) {
		this.owner = collageEditorActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
	}
	
	}
