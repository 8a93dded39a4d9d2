/*
 * Saves the finished collage: onPreExecute shows a loading dialog, the background step trims fully
 * transparent borders and hands the bitmap to ImageSaver under a time-stamped name, and
 * onPostExecute closes the dialog and opens ShareActivity or shows a failure toast; the saved flag
 * carries the outcome between the two threads.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sylatra.collage.task.LoadingDialog;

import java.util.Calendar;

public class SaveCollageTask2 extends AsyncTask {
    private boolean saved;
    private LoadingDialog progressHelper;
    final CollageEditorActivity3 editor;
    private Context context;
    private int width;
    private int height;
    private Bitmap bitmap;

    public SaveCollageTask2(CollageEditorActivity3 activity, Context ctx, Bitmap collageBitmap) {
        editor = activity;
        context = ctx;
        // width and height keep the uncropped size and are passed to ImageSaver unchanged after
        // cropping.
        width = collageBitmap.getWidth();
        height = collageBitmap.getHeight();
        bitmap = collageBitmap;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveCollage();
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSave((Void) result);
    }

    @Override
    protected void onPreExecute() {
        progressHelper = new LoadingDialog(context);
        progressHelper.setMessage("Saving Photo...");
        progressHelper.show();
        super.onPreExecute();
    }

    protected Void saveCollage(Void... params) {
        // A zero-sized bitmap skips the save and leaves saved false, so the failure toast is
        // shown.
        if (width != 0 && height != 0) {
            bitmap = cropTransparentBorder(bitmap);
            // The name is stored in the shared EffectConstants.currentPath as well as passed to
            // the saver.
            EffectConstants.currentPath = context.getString(R.string.app_name) + "_" +
                    Calendar.getInstance().getTimeInMillis();
            saved = com.sylatra.collage.filter.ImageSaver.saveBitmap(bitmap, width, height, EffectConstants.currentPath);
        }
        return null;
    }

    protected void finishSave(Void result) {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }

        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EffectConstants.defaultMode = 2;
            Intent intent = new Intent(context, ShareActivity.class);
            context.startActivity(intent);
            
            editor.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }

    /**
     * Finds the bounding box of pixels whose ARGB value is not 0 by scanning every pixel; in a 4
     * by 3 bitmap where only (1,1) and (2,1) are set, left 1, right 2, top 1 and bottom 1 give a 2
     * by 1 crop at (1,1).
     */
    private Bitmap cropTransparentBorder(Bitmap source) {
        int left = source.getWidth();
        int top = source.getHeight();
        int right = 0;
        int bottom = 0;

        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                if (source.getPixel(x, y) != 0) {
                    top = top > y ? y : top;
                    bottom = bottom < y ? y : bottom;
                    left = left > x ? x : left;
                    right = right < x ? x : right;
                }
            }
        }

        int width = right - left + 1;
        int height = bottom - top + 1;

        // With no set pixel, right stays 0 and left stays the width, so width is at most 0 and the
        // source is returned uncropped.
        if (width > 0 && height > 0) {
            return Bitmap.createBitmap(source, left, top, width, height);
        }
        return source;
    }
}
