/*
 * Closes the item dialog, opens FilterActivity for the item's image with request code 101, and
 * then lets the owner show or load an interstitial.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

//This class will help us to edit an item in the Collage View
class ItemEditClickListener
implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	ItemEditClickListener(CollageEditorActivity5 collageEditorActivity, Dialog dialog, Object item) {
		this.owner = collageEditorActivity;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		Intent intent = new Intent(owner, FilterActivity.class);
		// item must be an ImageSticker, or this cast throws. Its label is sent as the inputpath
		// extra.
		intent.putExtra("inputpath", ((ImageSticker) item).getLabel());
		owner.startActivityForResult(intent, 101);
		owner.showInterstitialOrLoad();
	}
	
	    private final Dialog dialog;
		private final Object item;
	
}
