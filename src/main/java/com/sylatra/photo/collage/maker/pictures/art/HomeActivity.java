/*
 * Start screen whose button handlers check the storage and contacts permissions, then open a
 * collage, saved-images or start screen and try to show an interstitial ad. onCreate stores the
 * display size in public statics and the app name in EffectConstants for other screens, prepares
 * the interstitial and, when online, loads a promo page into a WebView. checkPermissions requests
 * any missing permission and returns false, so after granting the user has to tap again. A denial
 * shows an explanation dialog from onRequestPermissionsResult. Back goes to Exitactivity when
 * online and otherwise just closes.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity {
	private WebView webView;
	private String shareText;

	/**
	 * The value 500 holds only until onCreate overwrites it with the real display size. Because
	 * the field is static, other classes can read it without a reference to this activity.
	 */
	public static int screenWidth = 500;
	public static int screenHeight = 500;
	AdView adView;
	InterstitialAd interstitialAd;
	long lastClickTime = 0;
 
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a4);
 
		// Built once in onCreate for onShareApp: the app name, a line of text, and a store link
		// that ends in this app's package name.
		shareText = getResources().getString(R.string.app_name) + ":-" + "\n"
				+ "Create your cool photo collage with this awesome app. Please download via below link. "
				+ "\n" + "https://play.google.com/store/apps/details?id="
				+ getPackageName();
  
		// Stored globally because the saved-images folder under /dcim/ is named after the app,
		// both here and in ShareActivity.
		EffectConstants.appName = getResources().getString(R.string.app_name);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// The ad unit and listener are set before loadInterstitial, which issues the first request
		// at once.
		interstitialAd.setAdListener(new AdClosedListener(this));
		loadInterstitial();
		
		// A failure while setting up the WebView is swallowed, so the rest of the start screen
		// still works.
		try {
			webView = (WebView) findViewById(R.id.webView); 
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true); 
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl(AppConfig.baseUrl + "Start/" + "SampleStudioStartAds.html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			} 
		} catch (Exception e) {
		}
	}

	public void onCreateCollage(View view) { 
		// If a permission is missing, the first tap only starts the request, and the user must tap
		// again after granting.
		if (checkPermissions()) {
			startActivity(new Intent().setClass(HomeActivity.this,
					TemplateSelectActivity.class));
			// If no ad is ready, showInterstitial only starts loading one, so an ad can appear on
			// a later tap.
			showInterstitial();
		}
	}

	public void onViewCreations(View view) {
		if (checkPermissions()) {
			// Saved creations live in /dcim/ followed by the app name on external storage. A
			// missing or empty folder sends the user to StartActivity instead of the saved list.
			File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);
			File[] files = folder.listFiles();
			// listFiles returns null when the folder is missing or can't be listed, so files is
			// null-checked before its length is read.
			if (folder.exists() && files != null && files.length > 0) {
				startActivity(new Intent(HomeActivity.this,
						SavedImagesActivity.class));
				showInterstitial();
			} else {
				startActivity(new Intent(HomeActivity.this,
						StartActivity.class));
				showInterstitial();
			}
		}
	}

	/**
	 * If no app handles the market scheme, startActivity throws, the catch swallows it, and the
	 * tap does nothing.
	 */
	public void onRateUS(View view) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=" + getPackageName()));
			startActivity(i);
		} catch (Exception e) {
		}
	}

	public void onCollage2(View view) {
		if (checkPermissions()) {
			startActivity(new Intent().setClass(HomeActivity.this,
					TemplateSelectActivity3.class));
			showInterstitial();
		}
	}

	public void onCollage3(View view) {
		if (checkPermissions()) {
			startActivity(new Intent().setClass(HomeActivity.this,
					CollageTemplateActivity.class));
			showInterstitial();
		}
	}

	public void onCollage4(View view) {
		if (checkPermissions()) {
			startActivity(new Intent().setClass(HomeActivity.this,
					AltCollageTemplateActivity.class));
			showInterstitial();
		}
	}

	public void onCollage5(View view) {
		if (checkPermissions()) {
			startActivity(new Intent().setClass(HomeActivity.this,
					TemplateSelectActivity2.class));
			showInterstitial();
		}
	}
 
	public void onMoreApp(View view) { 
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://search?q=pub:sample+studio"));
			startActivity(i);
		} catch (Exception e) {
		}
	}

	public void onShareApp(View view) {
		try {
			Intent i = new Intent("android.intent.action.SEND");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setType("text/plain");
			i.putExtra("android.intent.extra.TEXT", shareText);
			startActivity(i);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request delivers empty results
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				showPermissionDialog();
				break;
			}
		}
	}

	/**
	 * Full-screen dialog that can't be dismissed by an outside touch. "Later" only closes it,
	 * while the other button is handled by LetDoThisClickListener with this activity and the
	 * dialog.
	 */
	private void showPermissionDialog() { 
		final Dialog dialog1 = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.a25); 
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog1.setCanceledOnTouchOutside(false);

		Button btn_later = (Button) dialog1.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) dialog1.findViewById(R.id.btn_letdothis);

		btn_later.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

		btn_letdothis.setOnClickListener(new LetDoThisClickListener(this,dialog1));
		dialog1.show();
	}

	@SuppressLint("InlinedApi")
	private boolean checkPermissions() {
		int writePermission = ContextCompat.checkSelfPermission(HomeActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int contactsPermission = ContextCompat.checkSelfPermission(HomeActivity.this,
				Manifest.permission.READ_CONTACTS);
		List<String> permissions = new ArrayList<String>();
		if (contactsPermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_CONTACTS);
		}
		if (writePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissions.isEmpty()) {
			ActivityCompat.requestPermissions(HomeActivity.this,
					permissions.toArray(new String[permissions.size()]), 123);
			return false;
		} else {
			return true;
		}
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

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() { 
		// Online, Back opens Exitactivity and closes this screen; offline it just finishes.
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {
			Intent i = new Intent(getApplicationContext(), Exitactivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		} else {
			this.finish();
		}
	}

	private void showInterstitial() {
		 // Shows the ad only if it is loaded; otherwise it starts a load for a later call, so
		 // early taps may show nothing.
		 if (interstitialAd!=null && interstitialAd.isLoaded()) {
			 interstitialAd.show();
		 } else {
			 loadInterstitial();
		 }
	 }

	 final void loadInterstitial() {
		 // Skips the request while an ad is already loaded, so repeated calls don't start a new
		 // request for a ready ad.
		 if (!interstitialAd.isLoaded()) { 
			 AdRequest adRequest = new AdRequest.Builder()
			 .tagForChildDirectedTreatment(true)
			 .build();
			 interstitialAd.loadAd(adRequest);
		 }
	 }

}
