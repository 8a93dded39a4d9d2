/*
 * Lists the saved images in a grid, each labelled with its file date, and shows a warning text
 * instead when there are none. onResume rebuilds the list from the app's folder each time the
 * screen appears; it creates the adapter once and passes later lists to it. The lifecycle
 * callbacks forward pause, resume and destroy to the banner ad, and onRestart recreates the
 * interstitial if the earlier one has not loaded.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylatra.collage.model.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

@SuppressLint("SimpleDateFormat")
public class SavedImagesActivity extends Activity {

	private GridView gridView;
	private SavedImageAdapter adapter;
	/**
	 * Replaced with a new list on every loadImages call.
	 */
	ArrayList images = new ArrayList();
	AdView adView;
	com.facebook.ads.InterstitialAd interstitialAd;

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a7);
		
		interstitialAd = new com.facebook.ads.InterstitialAd(SavedImagesActivity.this, getString(R.string.FB_interstitialAd));
		interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
		
		// google ads
		try {
			// The banner is loaded only when a network is available and hidden otherwise; any
			// exception during ad setup is swallowed so the screen still opens.
			if(AppConfig.isNetworkAvailable(getApplicationContext())){
				//show
				adView = (AdView)this.findViewById(R.id.mainLayout1);
				adView.setVisibility(View.VISIBLE);
				AdRequest adRequest = null;
				adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.tagForChildDirectedTreatment(true)
					.build();
				adView.loadAd(adRequest);
				
			}else{
				//hide
				adView = (AdView)this.findViewById(R.id.mainLayout1);
				adView.setVisibility(View.GONE);
			}
		} catch (Exception e) {	}
	}

	private void loadImages() {
		images = new ArrayList();
		// Reads the dcim subfolder named after the app under external storage; a missing folder or
		// a null listing leaves the list empty.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/dcim/"+EffectConstants.appName+"/");
		if (file.exists()) {
			File[] files = file.listFiles(new ImageFileFilter(this));
			if (files == null) {
				return;
			}
			// Files are sorted before labels are built, so the grid order follows
			// FileDateComparator.
			Arrays.sort(files, new FileDateComparator(this));

			for (int i = 0; i < files.length; i++) {
				images.add(new ImageItem(dateFormat.format(new Date(Long
						.valueOf(files[i].lastModified()))), files[i]
						.getAbsolutePath()));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView!=null) {
            adView.resume();
        } 
		
		loadImages();
		gridView = (GridView) findViewById(R.id.gridView);
		TextView txtWarn = (TextView) findViewById(R.id.textWarn);
		if (images.size() > 0) {
			txtWarn.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The adapter and click listener are created only on the first resume that has images;
			// later resumes just pass the new list.
			if (adapter == null) {
				adapter = new SavedImageAdapter(this, R.layout.a29, images);
				gridView.setAdapter(adapter);

				gridView.setOnItemClickListener(new SavedImageClickListener(
						this));
			} else {
				adapter.setItems(images);
			}

		} else {
			gridView.setVisibility(View.GONE);
			txtWarn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		if(adapter!=null){
			adapter.release();
		}
		 
		if (adView!=null) {
            adView.destroy();
        }
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		if (adView!=null) {
            adView.pause();
        }
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		try {
			// A new interstitial is created only when the current one has not loaded; errors are
			// ignored.
			if(!interstitialAd.isAdLoaded()){
				interstitialAd = new com.facebook.ads.InterstitialAd(SavedImagesActivity.this, getString(R.string.FB_interstitialAd));
				interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
			}
		} catch (Exception e) { }
		 
		super.onRestart();
	}
	
}
