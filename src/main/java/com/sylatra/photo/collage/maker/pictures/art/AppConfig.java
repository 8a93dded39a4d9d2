package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public final class AppConfig {
	// Root of the promo pages that Home and Exit show: blank stand-in pages in the app's own assets.
	public static String baseUrl = "file:///android_asset/";

	public static String photoDirPath = Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName;
	public static String workDirPath = photoDirPath + "/temp";

	public static boolean editorStarted = false;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
