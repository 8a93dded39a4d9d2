/*
 * Second step of a flip. It shows the activity's flipProgress dialog and writes the flipped bitmap
 * as a PNG into a timestamped file under the external storage temp folder. It records the path and
 * a success flag on the activity, frees cachedBitmap, then starts FlipResultTask on that path. The
 * progress dialog stays open here; FlipResultTask hides it.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Saves a flipped bitmap to a temp file in dcim/<folder>/temp/.
 * Then applies the flipped image to the selected collage item.
 */
class SaveFlippedBitmapTask extends AsyncTask<String, Void, Bitmap> {

    private final CollageEditorActivity owner;
    private final Bitmap bitmap;

    SaveFlippedBitmapTask(CollageEditorActivity activity, Bitmap flippedBitmap) {
        owner = activity;
        bitmap = flippedBitmap;
    }

    @Override
    protected void onPreExecute() {
        // Kept on the activity rather than locally so that FlipResultTask can hide it later.
        owner.flipProgress = new ProgressDialogHelper(owner);
        owner.flipProgress.setMessage("Fliping Photo...");
        owner.flipProgress.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return saveBitmap(params);
    }

    protected Bitmap saveBitmap(String... params) {
        File savedir = new File(
                Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName + "/temp");
        // The millisecond timestamp gives each flip its own temp file.
        String filename = "temp_" + Calendar.getInstance().getTimeInMillis();
        // mkdirs also creates any missing parent folders.
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
        File file = new File(savedir, filename + "." + "" + ".png");
        try {
            // savePath is set before the write, so it names the file even if writing fails.
            owner.savePath = file.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The quality value of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // Closed in finally so the stream is released even when compress or flush throws.
                fos.close();
            }
            owner.flipSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            owner.flipSaved = false;
        }
        // The decode made by FlipClickListener is freed here, after the flipped copy has been
        // written.
        if (owner.cachedBitmap != null) {
            owner.cachedBitmap.recycle();
            owner.cachedBitmap = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        openFlippedImage(result);
    }

    protected void openFlippedImage(Bitmap result) {
        try {
            // Starts the load-back step on the saved file; exceptions are printed and swallowed.
            if (owner.savePath != null) {
                new FlipResultTask(owner, owner.savePath).execute(new String[]{owner.savePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
