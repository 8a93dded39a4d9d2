/*
 * Shows a grid of collage templates built from the ids in TemplateThumbnailIds.textureSetTwo,
 * routes taps on the grid to FrameItemClickListener2, and runs two Facebook Audience Network ads
 * alongside it. onCreate starts a native ad load and an interstitial load, then fills the grid.
 * populateNativeAd inflates the native ad layout into native_ad_container when it is handed an ad.
 * onRestart creates and loads a new interstitial whenever the current one reports isAdLoaded
 * false. The package-visible nativeAd and interstitialAd fields carry the ad objects between these
 * steps.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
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

public class AltCollageTemplateActivity extends Activity {
	private GridView templateGrid;
	com.facebook.ads.NativeAd nativeAd;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;
	com.facebook.ads.InterstitialAd interstitialAd;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b6);
		// Ad setup sits in its own try so that any exception from the SDK calls still lets the
		// grid below be built. If the failure happens before the assignment, interstitialAd stays
		// null.
		try {
		loadNativeAd();
		interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
		interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
		} catch (Exception e) {
		}
		if (AppConfig.isNetworkAvailable(this)) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int height = size.y;
			int width = size.x;
			float density = getResources().getDisplayMetrics().density;
		}
		templateGrid = (GridView) findViewById(R.id.gridView_template1);
		// Boxes each id of textureSetTwo, in array order, into the list that the adapter receives.
		ArrayList<Integer> frameItems = new ArrayList<Integer>();
		for (int frameId : TemplateThumbnailIds.textureSetTwo) {
			frameItems.add(frameId);
		}
		TemplateAdapter adapter = new TemplateAdapter(this,
				R.layout.a16, frameItems);
		templateGrid.setAdapter(adapter);
		bindItemClicks();
	}

	private void bindItemClicks() {
		FrameItemClickListener2 itemClickListener = new FrameItemClickListener2(this);
		templateGrid.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * The listener gets this activity and is attached before loadAd starts the request, so it is
	 * in place for the load's callbacks.
	 */
	private void loadNativeAd() {
	    nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new FacebookAdListener3(this));
		nativeAd.loadAd();
	}
	
	/**
	 * Package-private and not called within this class, so other classes in the package are the
	 * ones that hand over the ad. Each call adds another inflated view to native_ad_container and
	 * inserts another AdChoicesView at index 0 of ad_choices_container.
	 */
	final void populateNativeAd(com.facebook.ads.NativeAd nativeAd) {

        // Detaches any views registered earlier for this ad before the new layout is registered at
        // the end of the method.
        nativeAd.unregisterView();

        // Add the native ad view to your activity layout
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoices icon
      LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
    com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
      adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The views that respond to clicks on the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
       nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

	@Override
	protected void onRestart() {
		// If onCreate's ad setup failed and interstitialAd is null, this call throws and the catch
		// skips the reload; super.onRestart still runs afterwards.
		try {
			if(!interstitialAd.isAdLoaded()){
				interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
			 	interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
			}
		} catch (Exception e) {
		}
		super.onRestart();
	}
}
