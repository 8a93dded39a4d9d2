/*
 * Saves the finished collage. It shows a loading dialog, crops the bitmap to its non-transparent
 * area on a worker thread, and writes it through ImageSaver under a name made of the app name and
 * a timestamp. On success it updates shared EffectConstants fields, opens ShareActivity and shows
 * an interstitial ad; on failure it shows a toast.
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

public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
    final CollageEditorActivity2 editor;
    private Bitmap bitmap;
    private Context context;
    private int height;
    private LoadingDialog progress;
    private boolean saved;
    private int width;

    public SaveCollageTask(CollageEditorActivity2 collageEditorActivity, Context context, Bitmap bitmap) {
        this.editor = collageEditorActivity;
        this.context = context;
        // Width and height are taken from the untrimmed bitmap and are passed to ImageSaver as
        // they are, even after trimming.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        this.progress = new LoadingDialog(this.context);
        this.progress.setMessage("Saving Photo...");
        this.progress.show();
        super.onPreExecute();
    }

    protected Void doInBackground(Void... voids) {
        // A zero width or height skips the save and leaves saved false, so the failure toast
        // appears.
        if (!(this.width == 0 || this.height == 0)) {
            this.bitmap = trimBitmap(this.bitmap);
            // The name is the app_name string, an underscore and the time in milliseconds, and it
            // is kept in EffectConstants.currentPath.
            EffectConstants.currentPath = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            this.saved = ImageSaver.saveBitmap(this.bitmap, this.width, this.height, EffectConstants.currentPath);
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        if (this.progress != null) {
            this.progress.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EffectConstants.defaultMode = 2;
            Intent intent = new Intent(this.context, ShareActivity.class);
            this.context.startActivity(intent);
            editor.showInterstitial();
        } else {
            // 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(this.context, "Saving Failed", 0).show();
        }
        super.onPostExecute(result);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap trimBitmap(Bitmap bitmap) {
        // left and top start past the last column and row and right and bottom start at 0, so each
        // non-zero pixel pulls the bounds toward itself.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = 0;
        int bottom = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any pixel whose ARGB value is not 0 counts, including a fully transparent one
                // that has color bits set.
                if (bitmap.getPixel(x, y) != 0) {
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                }
            }
        }
        // Example: in a 4×3 bitmap where only (1,0) and (2,2) are non-zero, left is 1, right 2,
        // top 0 and bottom 2, giving a 2×3 crop that starts at (1,0).
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        // If every pixel is 0, right stays 0 and left stays at the width, so cropWidth is at most
        // 0 and the bitmap is returned uncropped.
        return (cropWidth <= 0 || cropHeight <= 0) ? bitmap : Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }
}
