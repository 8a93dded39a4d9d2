/*
 * Shows a grid of collage templates built from DrawableIds.firstDrawableIds and hands clicks on
 * the grid to FrameItemClickListener4. Alongside the grid, it requests a native ad and an
 * interstitial ad. Failures during those requests are caught and ignored, so ad errors never stop
 * the template screen from opening. showNativeAd fills a native ad layout from the loaded ad's
 * metadata and registers the title and call-to-action views as clickable, and onRestart requests a
 * fresh interstitial when none is loaded.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TemplateSelectActivity3 extends Activity{

	private GridView templateGrid;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;

	com.facebook.ads.NativeAd nativeAd;
	com.facebook.ads.InterstitialAd interstitialAd;

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b6);

		// Both ad requests share one try block, so an exception in the native request also skips
		// creating the interstitial.
		try{
			loadNativeAd();
			interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
			interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));

		}catch(Exception e){

			}


		boolean ad = AppConfig.isNetworkAvailable(this);
		if (ad == true){
			Display display = getWindowManager().getDefaultDisplay();
			@SuppressLint("NewApi")
			Point size= new Point();
			display.getSize(size);
			@SuppressLint("NewApi")
			int height = size.y;
			@SuppressLint("NewApi")
			int width = size.x;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float density = metrics.density;
		}

		templateGrid = (GridView) findViewById(R.id.gridView_template1);

		ArrayList frames = new ArrayList();
		// Each drawable id becomes one grid cell, in array order.
		for (int i : DrawableIds.firstDrawableIds)
			frames.add(i);

		TemplateAdapter adapter = new TemplateAdapter(this, R.layout.a16, frames);

		templateGrid.setAdapter(adapter);

		setupItemClicks();

	}

	private void setupItemClicks()
	{
		templateGrid.setOnItemClickListener(new FrameItemClickListener4(this));

	}
	@Override
	public void onBackPressed()
	{

		super.onBackPressed();
	}

	private void loadNativeAd() {
		nativeAd= new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new AdLoadListener(this));
		nativeAd.loadAd();
	}
	/**
	 * Unregisters the ad from any earlier view, then inflates the ad layout into the container.
	 * The AdChoices view goes in at index 0, so it appears first.
	 */
	final void showNativeAd(com.facebook.ads.NativeAd nativeAd) {
		nativeAd.unregisterView();

				// Inflate the Ad view.
				nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
				nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, nativeAdContainer, false );
				nativeAdContainer.addView(nativeAdView);


		//Add the AdChoices icon
		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
		adChoicesContainer.addView(adChoicesView, 0);


		// Create native UI using the ad metadata.
				AdIconView nativeAdIcon = (AdIconView)nativeAdView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView)nativeAdView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView)nativeAdView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView)nativeAdView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = (TextView)nativeAdView.findViewById(R.id.native_ad_body);
				TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
				Button nativeAdCallToAction = (Button)nativeAdView.findViewById(R.id.native_ad_call_to_action);

				// Setting the Text
				nativeAdTitle.setText(nativeAd.getAdvertiserName());
				nativeAdBody.setText(nativeAd.getAdBodyText());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		// Only the title and call-to-action button respond to clicks, and the media and icon views
		// are passed to the ad for rendering.
		nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
	}

	/**
	 * Requests a new interstitial whenever the current one has not finished loading. The try block
	 * also covers the case where onCreate never assigned interstitialAd.
	 */
	@Override
	protected void onRestart() {
		try{
		if (!interstitialAd.isAdLoaded()) {
			interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
			interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));

		}
	}catch(Exception e){

	}
		super.onRestart();

	}
}
