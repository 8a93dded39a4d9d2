/*
 * Shows one saved image full-size with share and delete actions, a native ad and an interstitial.
 * The file path comes from the "imgPath" extra and is kept in the public static imagePath.
 * ShareActivity reads that field when EffectConstants.defaultMode is 1, which onShare sets just
 * before starting it. The native ad is requested in onCreate and rendered into the layout by
 * populateAdView. Delete opens a confirmation dialog whose yes and no buttons are handled by
 * DeleteClickListener and CancelClickListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends Activity {

	private ImageView imageView;

	/**
	 * Static so ShareActivity can read the path without an intent extra. It holds the path of the
	 * last image opened here and outlives this activity.
	 */
	public static String imagePath;

	private Bitmap bitmap;

	private LinearLayout nativeAdView, adContainer;
	NativeAd nativeAd; 
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			// Online and offline use different layouts, a2 and a3.
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				setContentView(R.layout.a2);
			} else {
				setContentView(R.layout.a3);
			}
		} catch (Exception e) {
		}
		// If loadNativeAd throws, the interstitial is never created and stays null;
		// showInterstitial checks for null before showing an ad.
		try {
			loadNativeAd();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
			interstitialAd.setAdListener(new AdCloseListener(this)); 
			loadInterstitial();
		} catch (Exception e) {
		}
		imageView = (ImageView) findViewById(R.id.imageview_showimage);
		imagePath = getIntent().getStringExtra("imgPath");
		// decodeFile decodes at full resolution and returns null if the file can't be decoded. The
		// bitmap is kept in a field so onDestroy can recycle it.
		bitmap = BitmapFactory.decodeFile(imagePath);
		imageView.setImageBitmap(bitmap);
		imageView.invalidate();
	}

	public void onShare(View view) {
		try {
			// Mode 1 tells ShareActivity to use imagePath instead of building a path from
			// EffectConstants.currentPath.
			EffectConstants.defaultMode = 1;
			startActivity(new Intent(ImageViewActivity.this,
					ShareActivity.class));
			showInterstitial();
		} catch (Exception e) {
		}

	}

	public void onDelete(View view) {
		showDeleteDialog();
	}

	@SuppressLint("NewApi")
	private void showDeleteDialog() {

		final Dialog dialog = new Dialog(ImageViewActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.a12);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCanceledOnTouchOutside(false);

		ImageView dial_yes = (ImageView) dialog.findViewById(R.id.dial_yes);
		ImageView dial_no = (ImageView) dialog.findViewById(R.id.dial_no);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
		// Both button handlers are given this activity and the dialog.
		dial_yes.setOnClickListener(new DeleteClickListener(this, dialog));

		dial_no.setOnClickListener(new CancelClickListener(this,dialog));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a failed decode; recycling releases the pixel data as the screen
		// is torn down.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void loadNativeAd() {
		nativeAd = new NativeAd(this,
				getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new FacebookAdListener(this));
		nativeAd.loadAd();
	}

	/**
	 * Inflates native_ad_layout into native_ad_container and puts the AdChoices view first in its
	 * own container. It then fills the title, body, social context, sponsored label and
	 * call-to-action text from the ad. Finally it registers the inflated root, with only the title
	 * and the call-to-action as click targets. unregisterView comes first so the ad is detached
	 * from any views it was bound to before.
	 */
	final void populateAdView(final NativeAd ad) {
		ad.unregisterView();
		List<View> allClickableViews = new ArrayList<>();
		adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.native_ad_layout, adContainer, false);
		adContainer.addView(nativeAdView);

		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(
				this, ad, true);
		adChoicesContainer.addView(adChoicesView, 0);

		AdIconView nativeAdIcon = (AdIconView) nativeAdView
				.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) nativeAdView
				.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView) nativeAdView
				.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) nativeAdView
				.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) nativeAdView
				.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) nativeAdView
				.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) nativeAdView
				.findViewById(R.id.native_ad_call_to_action);

		nativeAdTitle.setText(ad.getAdvertiserName());
		nativeAdBody.setText(ad.getAdBodyText());
		nativeAdSocialContext.setText(ad.getAdSocialContext());
		// INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when
		// the ad has no call to action.
		nativeAdCallToAction
				.setVisibility(ad.hasCallToAction() ? View.VISIBLE
						: View.INVISIBLE);
		nativeAdCallToAction.setText(ad.getAdCallToAction());
		sponsoredLabel.setText(ad.getSponsoredTranslation());
		allClickableViews.add(nativeAdTitle);
		allClickableViews.add(nativeAdCallToAction);
		ad.registerViewForInteraction(nativeAdView, nativeAdMedia,
				nativeAdIcon, allClickableViews);
	}

	private void showInterstitial() {
		 // Shows a loaded ad; otherwise it only starts a load, so the first share may show no ad.
		 if (interstitialAd!=null && interstitialAd.isLoaded()) {
			 interstitialAd.show();
		 } else {
			 loadInterstitial();
		 }
	 }

	 final void loadInterstitial() {
		 // No new request is made while an ad is already loaded.
		 if (!interstitialAd.isLoaded()) { 
			 AdRequest adRequest = new AdRequest.Builder()
			 .tagForChildDirectedTreatment(true)
			 .build();
			 interstitialAd.loadAd(adRequest);
		 }
	 }

}
