/*
 * Shows three grids of template icons, filled top to bottom from PatternIconIds groups C, B and A,
 * each with its own click listener class. A banner ad is shown when a network is available and
 * hidden otherwise. An interstitial is created at start and recreated in onRestart if it has not
 * loaded. Pause, resume and destroy are forwarded to the banner.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.EnumSet;

public class TemplateSelectActivity extends Activity {

	private GridView firstGrid, secondGrid, thirdGrid;
	AdView adView;
	com.facebook.ads.InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a6);
		
		interstitialAd = new com.facebook.ads.InterstitialAd(TemplateSelectActivity.this, getString(R.string.FB_interstitialAd));
		interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
		
		// google ads
		try {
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

		// Each grid gets its own list of boxed icon IDs copied from its group array; the first
		// grid uses group C and the third uses group A.
		firstGrid = (GridView) findViewById(R.id.gridView_template1);
		ArrayList list1 = new ArrayList();
		for (int patternID : PatternIconIds.patternGroupC) {
			list1.add(patternID);
		}
		firstGrid
				.setAdapter(new TemplateAdapter(this, R.layout.a16, list1));

		secondGrid = (GridView) findViewById(R.id.gridView_template2);
		ArrayList list2 = new ArrayList();
		for (int patternID : PatternIconIds.patternGroupB) {
			list2.add(patternID);
		}
		secondGrid
				.setAdapter(new TemplateAdapter(this, R.layout.a16, list2));

		thirdGrid = (GridView) findViewById(R.id.gridView_template3);
		ArrayList list3 = new ArrayList();
		for (int patternID : PatternIconIds.patternGroupA) {
			list3.add(patternID);
		}
		thirdGrid.setAdapter(new TemplateAdapter(this, R.layout.a16, list3));

		// Runs after all three grids are looked up, because the listener setup dereferences each
		// of them.
		setItemClickListeners();
	}

	private void setItemClickListeners() {
		firstGrid.setOnItemClickListener(new TemplateOneClickListener(this));
		secondGrid.setOnItemClickListener(new TemplateTwoClickListener(this));
		thirdGrid.setOnItemClickListener(new TemplateThreeClickListener(this));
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
	
	@Override
	protected void onRestart() {
		try {
			// A new interstitial is made only when the previous one has not finished loading;
			// exceptions are swallowed.
			if(!interstitialAd.isAdLoaded()){
				interstitialAd = new com.facebook.ads.InterstitialAd(TemplateSelectActivity.this, getString(R.string.FB_interstitialAd));
				interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
			}
		} catch (Exception e) { }
		
		super.onRestart();
	}
}
