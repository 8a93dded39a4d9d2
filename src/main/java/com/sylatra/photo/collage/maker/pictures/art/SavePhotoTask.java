/*
 * Crops a finished collage bitmap to its non-transparent area, saves it through ImageSaver under a
 * timestamped name, then reports the result. The name is kept in EffectConstants.currentPath. On
 * success, defaultMode is set to 2, ShareActivity starts and the editor shows an interstitial;
 * failure only shows a toast.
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

public class SavePhotoTask extends AsyncTask
{

	private LoadingDialog progressDialog;
	private Context context;
	private int height;
	private Bitmap bitmap;
	private int width;
	private boolean saved;
	final CollageEditorActivity4 editor;

	public SavePhotoTask(CollageEditorActivity4 collageeditoractivity, Context context1, Bitmap bitmap1)
	{
		super();
		editor = collageeditoractivity;
		context = context1;
		// Dimensions are taken before cropping, so saveBitmap receives these uncropped values
		// rather than the cropped bitmap's size.
		width = bitmap1.getWidth();
		height = bitmap1.getHeight();
		bitmap = bitmap1;
	}

	protected Object doInBackground(Object aobj[])
	{
		return saveCroppedPhoto(null);
	}

	protected void onPostExecute(Object obj)
	{
		onPhotoSaved((Void)obj);
	}

	@Override
	protected void onPreExecute()
	{
		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();
		super.onPreExecute();
	}

	protected Void saveCroppedPhoto(Void avoid[])
	{
		// A zero-sized bitmap is skipped, leaving saved false so the failure toast appears.
		if(width != 0 && height != 0)
		{
			bitmap = cropToContent(bitmap);
			EffectConstants.currentPath = (new StringBuilder(String.valueOf(context.getString(R.string.app_name)))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
			saved = ImageSaver.saveBitmap(bitmap, width, height, EffectConstants.currentPath);
		}
		return null;
	}

	protected void onPhotoSaved(Void void1)
	{
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		if(saved)
		{
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			EffectConstants.defaultMode = 2;
			Intent intent = new Intent(context, ShareActivity.class);
			context.startActivity(intent);
			editor.showInterstitial();
		} else
		{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(void1);
	}

	// Crops the bitmap to the bounds of its non-transparent pixels.
	private Bitmap cropToContent(Bitmap bitmap) {
		int i = bitmap.getWidth();
		int j = bitmap.getHeight();
		int k = 0, l = 0;
		for (int i1 = 0; i1 < bitmap.getWidth(); i1++) {
			for (int j1 = 0; j1 < bitmap.getHeight(); j1++) {
				// Only pixels whose ARGB value is exactly 0 are skipped; i and j track the
				// smallest x and y, and l and k the largest.
				if (bitmap.getPixel(i1, j1) == 0)
					continue;
				if (j > j1)
					j = j1;
				k = k >= j1 ? k : j1;
				if (i > i1)
					i = i1;
				l = l >= i1 ? l : i1;
			}
		}
		// Example: content spanning x 2 to 5 and y 3 to 7 gives width 4 and height 5. With no
		// content, j stays at the full height and k at 0, so the height is not positive and the
		// bitmap is returned uncropped.
		k = k - j + 1;
		l = l - i + 1;
		if (k > 0 && l > 0)
			bitmap = Bitmap.createBitmap(bitmap, i, j, l, k);
		return bitmap;
	}

}
