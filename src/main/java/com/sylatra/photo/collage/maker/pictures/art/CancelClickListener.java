/*
 * Closes the dialog it was built with when its view is clicked, and leaves the owner activity as
 * it is.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener 
{
	final ImageViewActivity owner;
	private final Dialog dialog;
	
	CancelClickListener( ImageViewActivity owner, Dialog dialog )
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick( View view ) 
	{
		dialog.dismiss();
	}
}
