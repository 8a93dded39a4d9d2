/*
 * Entry screen that loads a banner ad when a network is available and forwards pause, resume and
 * destroy to it. The selectImage click handler opens template selection.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {

	AdView adView; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a33);
		
		// google ads
		try {
			// Unlike the other screens, the banner is not hidden when offline; setup exceptions
			// are ignored.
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
				
			}
		} catch (Exception e) {	}
	} 
	
	
	public void selectImage(View v) {						
		Intent intent = new Intent().setClass(StartActivity.this, TemplateSelectActivity.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so back from template selection does
		// not return here.
		finish();

	}
	
	@Override
	public void onPause() {
		if (adView!=null) {
            adView.pause();
        }
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adView!=null) {
            adView.resume();
        } 
		
	}

	@Override
	public void onDestroy() {
		if (adView!=null) {
            adView.destroy();
        }
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
