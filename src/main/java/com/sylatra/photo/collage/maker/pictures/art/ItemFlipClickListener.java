/*
 * Closes the item dialog, decodes the item's image at screen size, flips it with ImageMode.Aaadis,
 * and runs a FlipSaveTask on the flipped bitmap with owner.savePath.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.sylatra.collage.task.BitmapUtils;

//Loads the image of the selected item, flips it and hands it to FlipSaveTask
class ItemFlipClickListener implements View.OnClickListener 
{
	final CollageEditorActivity5 owner;

	ItemFlipClickListener(CollageEditorActivity5 collageEditorActivity, Dialog d, Object item) {
		this.owner = collageEditorActivity;
		this.dialog = d;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		Point size=new Point();
		size=owner.getScreenSize();
		// The sticker's label is the path handed to decodeSampled, with the screen width and
		// height as the requested size. The result is kept in owner.originalBitmap.
		owner.originalBitmap = BitmapUtils.decodeSampled(owner, size.x, size.y, true, null,((ImageSticker)item).getLabel().toString());
		 try {
			 
	            // A failed decode leaves originalBitmap null and no task starts. Exceptions from
	            // flipping or starting the task are printed and swallowed.
	            if (owner.originalBitmap != null) {
	                FlipSaveTask saveTask = new FlipSaveTask(owner, CollageEditorActivity5.flipBitmap(owner.originalBitmap, ImageMode.Aaadis));
	                saveTask.execute(owner.savePath);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	}

	  private final Dialog dialog;
		private final Object item;
}
