/*
 * Handles a tap in the frame list of TemplateSelectActivity3 by starting CollageEditorActivity5
 * for the frame at that position, then shows the interstitial ad if one is ready.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener4 implements AdapterView.OnItemClickListener
{
	final TemplateSelectActivity3 owner;

	FrameItemClickListener4(TemplateSelectActivity3 collageEditorActivity)
	{
		this.owner = collageEditorActivity;
	}
	
	// Opens the collage editor with the chosen frame
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
	{
		// position indexes FramePointsProvider.frameIds directly, so the list must follow that
		// array's order; position 2, for example, sends frameIds[2] as the frame extra.
		int[] imageids = FramePointsProvider.frameIds;
		 Intent myIntent = new Intent();
		    myIntent.putExtra("type", 339);
		    myIntent.putExtra("frame",imageids[position]);
		    
		    myIntent.setClass(owner, CollageEditorActivity5.class);
		    
		    owner.startActivity(myIntent);
		    // The ad is shown only when it exists and has finished loading; otherwise the editor
		    // opens without it.
		    if(owner.interstitialAd!=null&&owner.interstitialAd.isAdLoaded())
		    {
		    	owner.interstitialAd.show();
		    }
		    
	}
}
