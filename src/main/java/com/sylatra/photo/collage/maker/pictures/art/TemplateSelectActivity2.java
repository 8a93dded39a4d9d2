/*
 * Shows a grid of template thumbnails taken from ShapeIconIds.shapeGroupA and hands item clicks to
 * FrameItemClickListener3. It also loads a native ad and an interstitial through the
 * com.facebook.ads SDK. populateNativeAd inflates the native ad layout into its container, fills
 * it from a loaded NativeAd and registers the title and call-to-action as clickable. onRestart
 * replaces the interstitial when the current one has not loaded.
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

public class TemplateSelectActivity2 extends Activity {
    private GridView templateGrid;
    com.facebook.ads.NativeAd nativeAd;
    com.facebook.ads.InterstitialAd interstitialAd;
    private LinearLayout adContainer, nativeAdView;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b6);
        // Ad setup sits in a try so that a failure here does not stop the grid from being set up.
        // Exceptions are discarded.
        try {
            loadNativeAd();
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
        } catch (Exception e){}

       if (AppConfig.isNetworkAvailable(this)) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            int width = size.x;
            float r = getResources().getDisplayMetrics().density;
        }
        templateGrid = (GridView) findViewById(R.id.gridView_template1);
        // Copies the primitive int array into a List<Integer> for the adapter.
        ArrayList<Integer> thumbIds = new ArrayList<Integer>();
        int[] arr = ShapeIconIds.shapeGroupA;
        for (int thumbId : arr) {
            thumbIds.add(thumbId);
        }
        templateGrid.setAdapter(new TemplateAdapter(this, R.layout.a16, thumbIds));
        setupGridClicks();
    }

    private void setupGridClicks() {
        // The click listener is given this activity.
        templateGrid.setOnItemClickListener(new FrameItemClickListener3(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        nativeAd.setAdListener(new FacebookAdListener4(TemplateSelectActivity2.this));
        nativeAd.loadAd();
    }

    final void populateNativeAd(com.facebook.ads.NativeAd nativeAd) {
        // Detaches the ad from any earlier view before it is bound to the newly inflated layout.
        nativeAd.unregisterView();
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly.
        nativeAdView = (LinearLayout) LayoutInflater.from(TemplateSelectActivity2.this).inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
        // Inserted at index 0, so the AdChoices view comes before any other children of that
        // container.
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the button when there is no call to action but keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as click targets. The media
        // and icon views are also passed to the SDK.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onRestart() {
        // A new interstitial is created only when the current one has not loaded. Any exception,
        // such as one from a null interstitial left by a failed onCreate, is discarded before
        // super.onRestart runs.
        try {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
                interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
            }
        } catch (Exception ae){}
        super.onRestart();
    }
}
