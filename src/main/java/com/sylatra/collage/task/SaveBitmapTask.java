/*
 * Saves a bitmap as a PNG in a temp folder under external storage on a background thread, cropping
 * away its border of zero pixels first. onPreExecute shows a progress dialog on the UI thread, and
 * doInBackground runs saveBitmap. onPostExecute hides the dialog and hands the saved path, or null
 * along with a failure toast, to the activity's ResultCallback.
 */
package com.sylatra.collage.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.sylatra.collage.callback.ResultCallback;
import com.sylatra.photo.collage.maker.pictures.art.EffectConstants;
import com.sylatra.photo.collage.maker.pictures.art.ProgressDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

	private Activity activity;
	private ResultCallback	callback;
	private Bitmap			bitmap;
	private boolean			saved;
	private String			savedPath;
	private ProgressDialogHelper	loadingDialog;

	public SaveBitmapTask(Activity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
		// The activity must implement ResultCallback, or this cast throws ClassCastException.
		this.callback = (ResultCallback) activity;
	}

	@Override
	protected void onPreExecute() {
		this.loadingDialog = new ProgressDialogHelper(this.activity);
		this.loadingDialog.setMessage("Set Effect...");
		this.loadingDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		this.saved = this.saveBitmap();
		return null;
	}

	@Override
	@SuppressLint("ShowToast")
	protected void onPostExecute(Void result) {
		if (this.loadingDialog != null) {
			this.loadingDialog.hide();
		}
		if (this.saved) {
			this.callback.onSaveComplete(this.savedPath);
		} else {
			this.callback.onSaveComplete(null);
			Toast.makeText(this.activity, "Saving Failed", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}
	
	/**
	 * save processed bitmap into SD card.
	 * @return is saved or not
	 */
	public boolean saveBitmap() {
		// Keeps the caller's bitmap so the recycle step below can tell whether trimming made a new
		// one.
		Bitmap shown = this.bitmap;
		this.bitmap = this.trimTransparent(this.bitmap);

		File uriFolder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName
										+ "/temp");
		// The name carries the current time in milliseconds, so saves in different milliseconds
		// never collide.
		String fileName = "temp" + "_" + Calendar.getInstance().getTimeInMillis();
		if (!uriFolder.exists()) {
			uriFolder.mkdirs();
		}
		File image = new File(uriFolder, fileName + "." + ".png");
		try {
			// savedPath is set before writing, so it holds a path even if the write fails;
			// onPostExecute then reports null instead.
			this.savedPath = image.getAbsolutePath();

			FileOutputStream fos = new FileOutputStream(image);
			try {
				this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			this.saved = true;
		} catch (Exception e) {
			e.printStackTrace();
			this.saved = false;
		}
		// only a trimmed copy is recycled: the bitmap handed in may still be on screen
		if (this.bitmap != null && this.bitmap != shown) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
		return this.saved;
	}

	/**
	 * Finds the bounding box of non-zero pixels with four scans: the first column and the last row
	 * holding one give smallX and largeY, and the first row and the last column give smallY and
	 * largeX. For example, in a 10x10 image whose non-zero pixels lie only in columns 2..5 and
	 * rows 3..7, the crop starts at (2,3) and is 4 wide and 5 high.
	 */
	private Bitmap trimTransparent(Bitmap bitmap) {
		int imgHeight = bitmap.getHeight();
		int imgWidth = bitmap.getWidth();
		int smallX = 0;
		int largeX = 0;
		int smallY = 0;
		int largeY = 0;
		boolean firstWhite = false;
		for (int i = 0; i < imgWidth; i++) {
			for (int j = 0; j < imgHeight; j++) {
				// getPixel returns 0 only for fully transparent black, so any other pixel counts
				// as content.
				if (bitmap.getPixel(i, j) != 0) {
					if (!firstWhite) {
						smallX = i;
						firstWhite = true;
						break;
					}
				}
			}
			if (firstWhite) {
				break;
			}
		}
		firstWhite = false;
		for (int i = imgHeight - 1; i >= 0; i--) {
			for (int j = imgWidth - 1; j >= 0; j--) {
				if (bitmap.getPixel(j, i) != 0) {
					if (!firstWhite) {
						largeY = i;
						firstWhite = true;
						break;
					}
				}
			}
			if (firstWhite) {
				break;
			}
		}
		firstWhite = false;
		for (int i = 0; i < imgHeight; i++) {
			for (int j = 0; j < imgWidth; j++) {
				if (bitmap.getPixel(j, i) != 0) {
					if (!firstWhite) {
						smallY = i;
						firstWhite = true;
						break;
					}
				}
			}
			if (firstWhite) {
				break;
			}
		}
		firstWhite = false;
		for (int i = imgWidth - 1; i >= 0; i--) {
			for (int j = imgHeight - 1; j >= 0; j--) {
				if (bitmap.getPixel(i, j) != 0) {
					if (!firstWhite) {
						largeX = i;
						firstWhite = true;
						break;
					}
				}
			}
			if (firstWhite) {
				break;
			}
		}
		int w = largeX - smallX + 1;
		int h = largeY - smallY + 1;
		// If no pixel is non-zero, the last scan finds nothing and the original bitmap is returned
		// unchanged.
		if (firstWhite && w > 0 && h > 0) {
			return Bitmap.createBitmap(bitmap, smallX, smallY, w, h);
		} else {
			return bitmap;
		}
	}
}
