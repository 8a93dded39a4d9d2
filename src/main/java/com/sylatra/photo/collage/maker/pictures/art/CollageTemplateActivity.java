/*
 * Presents the collage templates listed in TemplateThumbnailIds.textureSetThree in a GridView,
 * sends taps to FrameItemClickListener, and loads a Facebook native ad and an interstitial
 * alongside. onCreate starts both ad loads inside one try block before building the grid.
 * populateNativeAd fills the native ad layout from an ad's metadata. onRestart builds and loads a
 * fresh interstitial whenever isAdLoaded reports false. The ad objects live in package-visible
 * fields that these methods share.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CollageTemplateActivity
  extends Activity
{
  private GridView templateGrid;
  
  com.facebook.ads.NativeAd nativeAd;
  private LinearLayout nativeAdContainer;
  private LinearLayout nativeAdView;
  com.facebook.ads.InterstitialAd interstitialAd;
  
  @Override
  @SuppressLint({"NewApi"})
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.b6);
	// Any exception from the ad calls is swallowed so that the grid is still built. interstitialAd
	// is left null if the failure comes before its assignment.
	try {
	      loadNativeAd();
	      interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
	   	  interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
	} catch (Exception e) {
	}
      
    if (AppConfig.isNetworkAvailable(this))
    {
      Display display = getWindowManager().getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      int height = size.y;
      int width = size.x;
      float density = getResources().getDisplayMetrics().density;
    }
    templateGrid = ((GridView)findViewById(R.id.gridView_template1));
    // Raw list of boxed ids, copied from textureSetThree in array order.
    ArrayList templateIds = new ArrayList();
    int[] frameIds = TemplateThumbnailIds.textureSetThree;
    int j = frameIds.length;
    for (int i = 0; i < j; i++) {
      templateIds.add(Integer.valueOf(frameIds[i]));
    }
    templateGrid.setAdapter(new TemplateAdapter(this, R.layout.a16, templateIds));
    bindItemClicks();
  }
  
  private void bindItemClicks()
  {
    templateGrid.setOnItemClickListener(new FrameItemClickListener(this));
  }
  
  @Override
  public void onBackPressed()
  {
	  super.onBackPressed();
  }
  
  private void loadNativeAd()
  {
    nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
    // FacebookAdListener2 receives this activity and is attached before loadAd starts the request.
    nativeAd.setAdListener(new FacebookAdListener2(this));
    nativeAd.loadAd();
  }
  
  /**
   * Package-private with no caller in this class. Each call inflates a fresh native_ad_layout into
   * native_ad_container and inserts another AdChoicesView at the front of ad_choices_container, so
   * repeated calls stack views.
   */
  final void populateNativeAd(com.facebook.ads.NativeAd ad)
  {
	  // Clears any earlier view registration of this ad before the new layout is registered at the
	  // end.
	  ad.unregisterView();
    nativeAdContainer = ((LinearLayout)findViewById(R.id.native_ad_container));
    nativeAdView = ((LinearLayout)LayoutInflater.from(this).inflate(R.layout.native_ad_layout, nativeAdContainer, false));
    nativeAdContainer.addView(nativeAdView);
    LinearLayout adChoicesContainer = (LinearLayout)findViewById(R.id.ad_choices_container);
    com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, ad, true);
    adChoicesContainer.addView(adChoicesView, 0);
    AdIconView adIcon = (AdIconView)nativeAdView.findViewById(R.id.native_ad_icon);
    TextView adTitle = (TextView)nativeAdView.findViewById(R.id.native_ad_title);
    MediaView adMedia = (MediaView)nativeAdView.findViewById(R.id.native_ad_media);
    TextView adSocialContext = (TextView)nativeAdView.findViewById(R.id.native_ad_social_context);
    TextView adBody = (TextView)nativeAdView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = (TextView)nativeAdView.findViewById(R.id.native_ad_sponsored_label);
    Button callToAction = (Button)nativeAdView.findViewById(R.id.native_ad_call_to_action);
    adTitle.setText(ad.getAdvertiserName());
    adBody.setText(ad.getAdBodyText());
    adSocialContext.setText(ad.getAdSocialContext());
    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a missing call to action hides the button
    // but keeps its space.
    callToAction.setVisibility(ad.hasCallToAction() ? 0 : 4);
    callToAction.setText(ad.getAdCallToAction());
    sponsoredLabel.setText(ad.getSponsoredTranslation());
    // The title and the button are the click targets; the media and icon views are handed over as
    // their own arguments.
    List clickableViews = new ArrayList();
    clickableViews.add(adTitle);
    clickableViews.add(callToAction);
    ad.registerViewForInteraction(nativeAdView, adMedia, adIcon, clickableViews);
  }

@Override
protected void onRestart() {
	try {
		// A null interstitialAd throws here and the catch skips the reload; super.onRestart still
		// runs afterwards.
		if(!interstitialAd.isAdLoaded()){
			interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
		 	interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
		}
	} catch (Exception e) {
	}
	super.onRestart();
}
}
