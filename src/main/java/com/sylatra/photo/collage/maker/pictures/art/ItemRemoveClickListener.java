/*
 * Removes the given item from the collage view, redraws the view and then closes the dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.view.View;

//This class will help to remove an Image from the Collage View
class ItemRemoveClickListener implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	ItemRemoveClickListener(CollageEditorActivity5 collageEditorActivity, Object item, Dialog dialog) {
		this.owner = collageEditorActivity;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		owner.collageView.removeItem(item);
		// invalidate makes the removed item disappear on the next draw, instead of waiting for
		// something else to redraw the view.
		owner.collageView.invalidate();

		dialog.dismiss();
	}
	
	    private final Object item;
		private final Dialog dialog;
	
}
