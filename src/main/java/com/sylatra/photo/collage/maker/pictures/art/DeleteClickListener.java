/*
 * Closes the dialog and deletes the file at ImageViewActivity.imagePath. The toast shows only when
 * the delete succeeds, and the owner activity finishes either way.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteClickListener implements View.OnClickListener 
{
	final ImageViewActivity owner;
	private final Dialog dialog;
	
	DeleteClickListener( ImageViewActivity owner, Dialog dialog )
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick( View v ) 
	{
		dialog.dismiss();

		File file = new File( ImageViewActivity.imagePath );
		if ( file.delete() )
		{
			Toast.makeText( owner, "Creation deleted.", Toast.LENGTH_SHORT ).show();
		}
		owner.finish();
	}
}
