/*
 * Share screen for a finished image: it shows the image, builds a share caption and connects four
 * share buttons to their listener classes. EffectConstants.defaultMode picks the file. Mode 1
 * takes ImageViewActivity.imagePath; any other value builds a path from the app name and
 * EffectConstants.currentPath under /dcim/ on external storage. The caption starts with the device
 * owner's profile name when one is found, followed by the app name and a store link for this
 * package. getMediaUri maps a file to a MediaStore content Uri and inserts a row when none exists.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends Activity {
	private ImageView shareImage, instaButton, facebookButton, whatsappButton,
			shareAllButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String imagePath;
	File imageFile;
	String shareText;
	private LinearLayout nativeAdView, adContainer;
	NativeAd nativeAd;
	/**
	 * Stays null when the profile has no display name, and then the caption has no "Edited By"
	 * line.
	 */
	String editorName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a32);
		shareImage = (ImageView) findViewById(R.id.imgshare);
		// Offline, the preview is forced to a square as wide as the screen, for example 1080 by
		// 1080 on a display 1080 pixels wide. Online it keeps its layout size.
		if (!AppConfig.isNetworkAvailable(getApplicationContext())) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int side = displaymetrics.widthPixels;
			shareImage.getLayoutParams().height = side;
			shareImage.getLayoutParams().width = side;
		}
		try {
			loadNativeAd();
		} catch (Exception e) {
		}

		String[] PROJECTION = new String[] { ContactsContract.Contacts.DISPLAY_NAME };
		// The profile's data directory holds the owner's own contact rows, and only the first
		// row's display name is used.
		Uri uri = Uri.withAppendedPath(
				android.provider.ContactsContract.Profile.CONTENT_URI,
				ContactsContract.Contacts.Data.CONTENT_DIRECTORY);

		Cursor cursor = getContentResolver().query(uri, PROJECTION, null,
				null, null);
		try {
			if (cursor.moveToFirst()) {
				editorName = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			}
		} finally {
			// The cursor is closed in finally, so it is closed even if reading the name throws.
			cursor.close();
		}

		// With a name, the text is "Edited By: " plus the name and a blank line, then the app name
		// and the store link. Without a name it starts at the app name.
		shareText = (editorName != null ? "Edited By: "
				+ editorName
				+ "\n\n" : "")
				+ getResources().getString(R.string.app_name)
				+ "\n"
				+ "https://play.google.com/store/apps/details?id="
				+ getPackageName();

		imageLoader = ImageLoader.getInstance();
		// Placeholders are set for loading, an empty URI and failure, so a missing file shows the
		// gallery icon instead of a blank view.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loader)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.build();

		instaButton = (ImageView) findViewById(R.id.insta);
		facebookButton = (ImageView) findViewById(R.id.fb);
		whatsappButton = (ImageView) findViewById(R.id.whatsapp);
		shareAllButton = (ImageView) findViewById(R.id.shareall);

		if (EffectConstants.defaultMode == 1) {
			imageFile = new File(ImageViewActivity.imagePath); 
			imageLoader.displayImage("file://" + imageFile, shareImage,
					displayOptions);
			// imagePath replaces every ".PNG" in the path with ".png", while imageFile keeps the
			// name exactly as ImageViewActivity stored it.
			imagePath = ImageViewActivity.imagePath.replace(
					".PNG", ".png");
		} else {
			// For any other mode, the displayed file is named from currentPath with an upper-case
			// .PNG extension, while imagePath below uses lower-case .png.
			imageFile = new File(Environment.getExternalStorageDirectory()
					+ "/dcim/" + EffectConstants.appName + "/"
					+ EffectConstants.currentPath + ".PNG");

			imageLoader.displayImage("file://" + imageFile, shareImage,
					displayOptions);
			imagePath = Environment.getExternalStorageDirectory()
					+ "/dcim/" + EffectConstants.appName + "/"
					+ EffectConstants.currentPath + ".png";
		}
		// Each share listener is built with this activity.
		instaButton.setOnClickListener(new InstaClickListener(this));

		facebookButton.setOnClickListener(new ShareToMessengerListener(this));

		whatsappButton.setOnClickListener(new WhatsappClickListener(this));

		shareAllButton.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * ShareAdLoadListener is attached before loadAd, so the ad's callbacks reach it.
	 */
	private void loadNativeAd() {
		nativeAd = new NativeAd(ShareActivity.this,
				getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new ShareAdLoadListener(this));

		nativeAd.loadAd();
	}

	/**
	 * Renders the loaded ad the same way as ImageViewActivity does. It unregisters old views,
	 * inflates a fresh layout into native_ad_container, fills in the texts and registers only the
	 * title and the call-to-action as click targets.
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

	/**
	 * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
	 * returns the external images Uri with that row's _ID appended, so id 42 gives a Uri ending in
	 * "/42". If no row exists, an existing file is inserted with only DATA set and the new row's
	 * Uri is returned. A file that doesn't exist gives null.
	 */
	public static Uri getMediaUri(Context c, File imageFile) {
		String path = imageFile.getAbsolutePath();
		ContentResolver cr = c.getContentResolver();
		String[] projection = new String[] { MediaStore.Images.ImageColumns._ID };
		String selection = MediaStore.Images.ImageColumns.DATA + "=? ";
		// The path is bound as a selection argument rather than joined into the query text, so
		// quotes in file names can't break the query.
		String[] selectionArgs = new String[] { path };
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs, null);
		if (cur != null && cur.moveToFirst()) {
			int idx = cur.getInt(cur
					.getColumnIndex(MediaStore.Images.ImageColumns._ID));
			// When a row is found, the cursor is closed before returning; the check below closes
			// it on the no-row path, so each path closes it once.
			cur.close();
			// Joining "" with idx turns the integer id into the path segment that is appended.
			return Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + idx);
		}
		if (cur != null) {
			cur.close();
		}

		if (imageFile.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.ImageColumns.DATA, path);
			return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					values);
		} else {
			return null;
		}
	}
}
