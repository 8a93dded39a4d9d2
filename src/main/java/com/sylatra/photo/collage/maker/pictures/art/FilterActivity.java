/*
 * Shows one image with a strip of filters, applies the chosen filter and returns the saved result
 * to the caller. onCreate decodes the file named by the "inputpath" extra at screen size, then
 * setupFilters builds a full-size FilterLoader and a second loader over a 100×100 thumbnail for
 * the strip's previews. Tapping a strip item reaches onFilterSelected, which sets itemSelected and
 * runs EffectLoadTask. The button's onClick then either saves EffectsView's result with
 * SaveBitmapTask or just finishes. A saved path arrives through onSaveComplete and goes back as
 * the "savepath" extra.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylatra.collage.model.FilterItem;
import com.sylatra.collage.callback.ResultCallback;
import com.sylatra.collage.filter.EffectsView;
import com.sylatra.collage.filter.FilterLoader;
import com.sylatra.collage.filter.HomeFeatureLayout;
import com.sylatra.collage.filter.FilterSelectListener;
import com.sylatra.collage.task.BitmapUtils;
import com.sylatra.collage.task.SaveBitmapTask;

import java.util.ArrayList;

public class FilterActivity extends Activity implements ResultCallback, FilterSelectListener { 
	private Point screenSize;
	private HomeFeatureLayout featureLayout;
	EffectsView effectsView;
	FilterLoader filterHelper;
	private String inputPath;
	 AdView adView;
	 
	 private Bitmap sourceBitmap;
	 /**
	  * Set once any filter is picked, and never cleared; it decides whether onClick saves or
	  * simply closes.
	  */
	 private boolean itemSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1);
		 
		// Any failure while setting up the banner is swallowed, so the screen still opens without
		// an ad.
		try {
		if(AppConfig.isNetworkAvailable(getApplicationContext())){
			 adView = (AdView)findViewById(R.id.mainLayout1);
		        adView.setVisibility(View.VISIBLE);
		         AdRequest adRequest = new AdRequest.Builder()
	     		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				  .tagForChildDirectedTreatment(true)
	                .build(); 
		         
		        adView.loadAd(adRequest); 
		        
		}
		} catch (Exception e) {
		}
		screenSize = getScreenSize();
		featureLayout = (HomeFeatureLayout) findViewById(R.id.scrlView);
		featureLayout.setOnFilterSelectedListener(this);
		effectsView = (EffectsView) this.findViewById(R.id.filterview);	
		inputPath = getIntent().getStringExtra("inputpath");
		// Decoding against the display size keeps the working bitmap near screen size.
		// setupFilters reads sourceBitmap, so it has to run after this call.
		sourceBitmap = BitmapUtils.decodeSampled(this, screenSize.x,
				screenSize.y, true, null, inputPath);
		setupFilters(); 	 
	 }
     
	

	private Point getScreenSize()
	{
		Point result = new Point();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		result.set(metrics.widthPixels, metrics.heightPixels);
		return result;
	}

	private void setupFilters()
	{
		// filterHelper works on the full-size source, while the strip gets its own loader built
		// over the 100×100 preview, so previews render at thumbnail size.
		filterHelper = new FilterLoader(this.getApplicationContext(), 0,
				screenSize.x, screenSize.y, sourceBitmap);


		// extractThumbnail scales and center-crops to exactly 100 by 100, so a 1080×1920 source
		// yields a square taken from its middle.
		Bitmap previewBitmap = ThumbnailUtils.extractThumbnail(sourceBitmap,
				100, 100);

		ArrayList result = new ArrayList<>();
		for (String s : EffectConstants.filterNames)
		{	
		}
		featureLayout.populate(getApplicationContext(),
				new FilterLoader(getApplicationContext(), 0, 100, 100,
						previewBitmap), previewBitmap, null, result,
				screenSize, EffectConstants.filterTypes);
	}
	
	@Override
	public void onFilterSelected(int position)
	{
		itemSelected = true;
		// position indexes EffectConstants.filterTypes, the same array passed to populate, so
		// strip order and this lookup must stay aligned.
		FilterItem f=EffectConstants.filterTypes[position];
		new EffectLoadTask(this).execute(f);
	}
	
	public void onClick(View view)
	{       
		// With no filter chosen there is nothing new to save, so the screen closes with no result
		// set.
		if (itemSelected ==true) 
		{
			
			new SaveBitmapTask(this, effectsView.getResultBitmap()).execute();			
		}
		else
			finish();
	}
	
	@Override
	public void onSaveComplete(String path)
	{
		// The caller reads the saved file's location from the "savepath" extra.
		Intent i=new Intent();
		i.putExtra("savepath", path);
		setResult(RESULT_OK, i);
		finish();
	}
	 
  
	@Override
	public void onPause() {
		// adView stays null when there was no network in onCreate, hence the null checks here, in
		// onResume and in onDestroy.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
