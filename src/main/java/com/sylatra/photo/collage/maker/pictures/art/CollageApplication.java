/*
 * Sets up process-wide state at app start: DebugSettings first, then the shared Universal Image
 * Loader singleton that other screens fetch with ImageLoader.getInstance().
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Application;
import android.content.Context;

import com.facebook.samples.ads.debugsettings.DebugSettings;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class CollageApplication extends Application {
	@Override
	public void onCreate() {  
		DebugSettings.initialize(this);
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	/**
	 * Static so any Context can call it, and it must run before any displayImage call. The disk
	 * cache limit of 52428800 bytes is 50 × 1024 × 1024, or 50 MB. Cache file names are MD5 hashes
	 * of the image URI, only one size of each image is kept in memory, and LIFO loads the most
	 * recently requested image first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(52428800)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
}
