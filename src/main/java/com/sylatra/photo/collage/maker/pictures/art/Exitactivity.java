/*
 * Shows an exit screen with a web banner and yes/no buttons. The WebView, with JavaScript and wide
 * viewport, loads a banner page from AppConfig.baseUrl only when the network is up, and is hidden
 * otherwise.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Exitactivity extends Activity {

	Button yesButton,noButton;
	private WebView webView;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a8);
		
		// Any exception while setting up the WebView is swallowed, so the buttons below are still
		// wired.
		try{
			webView = (WebView) findViewById(R.id.webView);
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl(AppConfig.baseUrl+"Banner/"+"StudioBannerAds.html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
		   	} else {
		   		webView.setVisibility(View.GONE);
		   	}
		}
		catch(Exception e){}
		
		yesButton=(Button) findViewById(R.id.btnyes);
		noButton=(Button) findViewById(R.id.btnno);
		
		
		// Each button gets a listener holding this activity.
		noButton.setOnClickListener(new NoClickListener(this));
				
		yesButton.setOnClickListener(new YesClickListener(this));
		
	}
	
}
