/*
 * Saves the edited collage bitmap: a loading dialog shows, the bitmap is cropped to its
 * non-transparent content and written under a name built from the app name and current time, then
 * the dialog closes and on success the share screen opens and an interstitial is requested.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sylatra.collage.filter.ImageSaver;
import com.sylatra.collage.task.LoadingDialog;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
	private Context context;

	private Bitmap bitmap;

	private int height;

	private int width;

	private boolean saved;

	private LoadingDialog progressDialog;
	final CollageEditorActivity host;

	public SaveImageTask(CollageEditorActivity activity, Context context,
			Bitmap bitmap) {
		super();
		this.host = activity;
		this.context = context;
		// Width and height are taken before cropping, and these original sizes are what saveBitmap
		// receives.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		 progressDialog = new LoadingDialog(context);
		 progressDialog.setMessage("Saving Photo...");
		 progressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// A bitmap with zero width or height skips saving, leaving saved false so the failure
		// toast is shown.
		if (width != 0 && height != 0) {
		
			bitmap = cropToContent(bitmap);
			 // The name goes into the shared EffectConstants.currentPath as app name, an
			 // underscore and the current time in milliseconds.
			 EffectConstants.currentPath = context.getString(R.string.app_name)
			 +"_"+
			 Calendar.getInstance().getTimeInMillis();
			 saved= ImageSaver.saveBitmap(bitmap, width, height,
			 EffectConstants.currentPath);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		onSaveFinished(result);
	}

	protected void onSaveFinished(Void result) {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();

			EffectConstants.defaultMode = 2;
			Intent intent = new Intent(context, ShareActivity.class);
			
			context.startActivity(intent);
			host.showInterstitial();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	private Bitmap cropToContent(Bitmap mBitmap) {
		// Bounds start inverted so that every non-transparent pixel widens them
		int firstX = mBitmap.getWidth(), firstY = mBitmap.getHeight();
		int lastX = 0, lastY = 0;

		for (int x = 0; x < mBitmap.getWidth(); x++) {
			for (int y = 0; y < mBitmap.getHeight(); y++) {
				// Any non-zero ARGB value counts as content; only pixels equal to 0 are skipped.
				if (mBitmap.getPixel(x, y) != 0) {
					if (firstX > x)
						firstX = x;
					if (lastX < x)
						lastX = x;
					if (firstY > y)
						firstY = y;
					if (lastY < y)
						lastY = y;
				}
			}
		}

		// For a bitmap with no content the bounds stay inverted, e.g. width 100 gives w = 0 - 100
		// + 1 = -99, so the check below returns it uncropped; content from x 10 to 19 gives w = 19
		// - 10 + 1 = 10.
		int w = lastX - firstX + 1;
		int h = lastY - firstY + 1;
		if (w > 0 && h > 0) {
			mBitmap = Bitmap.createBitmap(mBitmap, firstX, firstY, w, h);
		}

		return mBitmap;
	}
}
