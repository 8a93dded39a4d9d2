/*
 * Runs a save across AsyncTask's threads. The UI thread shows a loading dialog. The background
 * thread trims the outer border of all-zero pixels and writes the PNG under a name built from the
 * app name and the current time. Back on the UI thread the dialog closes, then the share screen
 * opens or a failure toast shows. The name is left in EffectConstants.currentPath, and defaultMode
 * is set to 2 before ShareActivity starts.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sylatra.collage.filter.ImageSaver;
import com.sylatra.collage.task.LoadingDialog;

// Saves the collage without its transparent border into the creations, then opens the share screen
class CollageSaveTask extends AsyncTask {
    final CollageEditorActivity5 owner;
    private final Context context;
    private Bitmap bitmap;
    private final int width, height;
    private LoadingDialog loadingDialog;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask orders those two calls, so no
     * extra locking is used.
     */
    private boolean saved;

    CollageSaveTask(CollageEditorActivity5 activity, Context context, Bitmap collage) {
        owner = activity;
        this.context = context;
        bitmap = collage;
        width = collage.getWidth();
        height = collage.getHeight();
    }

    @Override
    protected void onPreExecute() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage("Saving Photo...");
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // A zero-sized bitmap skips saving, so saved stays false and the failure toast shows.
        if (width != 0 && height != 0) {
            bitmap = cropTransparentBorder(bitmap);
            // Milliseconds since the epoch keep names distinct for saves made at least a
            // millisecond apart.
            EffectConstants.currentPath = context.getString(R.string.app_name) + "_" + System.currentTimeMillis();
            saved = ImageSaver.saveBitmap(bitmap, width, height, EffectConstants.currentPath);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        loadingDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EffectConstants.defaultMode = 2;
            context.startActivity(new Intent(context, ShareActivity.class));
            owner.showInterstitialOrLoad();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }

    private static Bitmap cropTransparentBorder(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // left and top start past the far edges and right and bottom at zero, so every non-zero
        // pixel pulls them into a bounding box. For example, a lone pixel at (3, 5) gives left =
        // right = 3 and top = bottom = 5, which crops to a 1x1 bitmap.
        int left = w, top = h, right = 0, bottom = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only a pixel whose whole ARGB value is 0 counts as border; a transparent pixel
                // that still has colour bits is kept.
                if (pixels[y * w + x] != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // This is false only when no pixel is non-zero, and such a picture is returned uncropped.
        if (right >= left && bottom >= top) {
            return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
        }
        return source;
    }
}
