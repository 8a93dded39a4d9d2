/*
 * Writes a bitmap as a PNG into a folder under external storage named after the app, creating that
 * folder first. The result is compress's own success flag, or false on any exception.
 */
package com.sylatra.collage.filter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.sylatra.photo.collage.maker.pictures.art.EffectConstants;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

	/**
	 * save the collage as /dcim/<appName>/<name>.PNG, the file ShareActivity opens.
	 * @return is saved or not
	 */
	public static boolean saveBitmap(Bitmap bitmap, int width, int height, String name) {
		File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);
		// mkdirs also returns false when the folder already exists, so its result is ignored. A
		// folder that truly cannot be made shows up as the stream's exception below.
		folder.mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(new File(folder, name + ".PNG"));
			// PNG is lossless, so the quality value of 100 has no effect.
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			return saved;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
