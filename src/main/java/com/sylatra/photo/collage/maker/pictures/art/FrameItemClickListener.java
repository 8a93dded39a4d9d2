/*
 * Grid item handler on the template screen: it opens the collage editor with the tapped frame,
 * then shows the interstitial if one is ready.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FrameItemClickListener implements OnItemClickListener {

	final CollageTemplateActivity host;

	FrameItemClickListener(CollageTemplateActivity activity) {
		this.host = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("type", 339);
		// position indexes CollageFrames2.collageThumbIds directly, so the grid must list frames
		// in that array's order.
		intent.putExtra("frame", CollageFrames2.collageThumbIds[position]);
		intent.setClass(host, CollageEditorActivity2.class);
		host.startActivity(intent);

		// Both the null check and isAdLoaded must pass, so nothing is shown before an ad has
		// finished loading.
		if (host.interstitialAd != null && host.interstitialAd.isAdLoaded()) {
			host.interstitialAd.show();
		}
	}


}
