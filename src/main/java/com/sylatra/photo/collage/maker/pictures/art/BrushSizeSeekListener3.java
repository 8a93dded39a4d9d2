/*
 * Copies the seek bar progress into the owner's brushSize and passes it on to the collage view on
 * every change.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.SeekBar;

//Sets the brush size, never below 10
class BrushSizeSeekListener3 implements SeekBar.OnSeekBarChangeListener
  {
	
	final CollageEditorActivity5 owner;

		BrushSizeSeekListener3(CollageEditorActivity5 collageEditorActivity)
		{
			owner = collageEditorActivity;
		}

	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2)
	{
		// Progress 3 is raised to 10, while 25 stays 25.
		if (progress < 10)
		{
			progress = 10;
		}
		owner.brushSize = progress;
		owner.collageView.setBrushSize(owner.brushSize);
	}
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}
}
