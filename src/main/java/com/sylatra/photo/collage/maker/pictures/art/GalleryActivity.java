/*
 * Full-screen picker that lets the user choose one photo and hands its path back to the calling
 * activity. The grid is built by GalleryActivity2 inside the layoutGalleryPhoto layout, with this
 * activity passed in as the PathCallback. A path delivered to onPathPicked is returned as the
 * "path" extra with RESULT_OK. Back returns RESULT_CANCELED instead.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GalleryActivity extends Activity implements PathCallback {
	/**
	 * Public and static, so other classes can read or change it; onCreate resets it to 0 each time
	 * this screen is created.
	 */
	public static int selectedCount = 0;
	private GalleryActivity2 galleryHelper;
	private LinearLayout galleryLayout;
	private AdView adView;

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onPathPicked(String path) {

		Intent i = new Intent();
		i.putExtra("path", path);
		setResult(RESULT_OK, i);
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		 
		setContentView(R.layout.a15);
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) { 
				adView = (AdView)findViewById(R.id.mainLayout1);
		        adView.setVisibility(View.VISIBLE);
		         AdRequest adRequest = new AdRequest.Builder()
	     		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") 
				  .tagForChildDirectedTreatment(true)
	                .build(); 
		        adView.loadAd(adRequest);
		        
			} else {
				// Offline, the banner's height is set to zero so it takes no space; adView is
				// still assigned, so the lifecycle methods keep calling pause, resume and destroy
				// on it.
				adView = (AdView)findViewById(R.id.mainLayout1);
		        adView.getLayoutParams().height=0;
			}
		} catch (Exception e) {
		}

		galleryLayout = (LinearLayout) findViewById(R.id.layoutGalleryPhoto);
		galleryHelper = new GalleryActivity2(this, galleryLayout, this);
		selectedCount = 0;
	} 

	@Override
	protected void onDestroy() {
		// System.gc only asks the runtime to collect; it does not guarantee that memory is freed
		// before the activity goes away.
		System.gc();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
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
}
