/*
 * On a tap, starts ImageViewActivity with the saved image's path in the imgPath extra. It then
 * shows the owner's interstitial ad if one has loaded.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylatra.collage.model.ImageItem;

class SavedImageClickListener implements AdapterView.OnItemClickListener
{
	final SavedImagesActivity owner;

	SavedImageClickListener( SavedImagesActivity owner )
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		Intent intent = new Intent( owner, ImageViewActivity.class );
		// The position indexes owner.images directly, so the grid must list those images in the
		// same order.
		intent.putExtra( "imgPath", ((ImageItem) owner.images.get( position )).path );
		owner.startActivity( intent );
		if ( owner.interstitialAd.isAdLoaded() )
		{
			owner.interstitialAd.show();
		}
	}
}
