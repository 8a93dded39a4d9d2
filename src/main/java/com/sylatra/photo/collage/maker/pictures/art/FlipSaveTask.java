/*
 * Runs in three steps on shared owner state. onPreExecute shows a progress dialog, and
 * doInBackground writes the bitmap as a PNG and sets savePath and hasPhoto on the owner.
 * onPostExecute then reads hasPhoto to either start FlipImageTask2 with that path or hide the
 * dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

// Writes the flipped photo to the temp folder, then has FlipImageTask2 put it in place of the photo
class FlipSaveTask extends AsyncTask {
    final CollageEditorActivity5 owner;
    private final Bitmap bitmap;

    FlipSaveTask(CollageEditorActivity5 activity, Bitmap flipped) {
        owner = activity;
        bitmap = flipped;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept on the owner, so on success it stays shown into FlipImageTask2; only
        // the failure branch hides it here.
        owner.progressHelper = new ProgressDialogHelper(owner);
        owner.progressHelper.setMessage("Fliping Photo...");
        owner.progressHelper.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        File dir = new File(AppConfig.workDirPath);
        // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream below
        // throws and hasPhoto becomes false.
        dir.mkdirs();
        File file = new File(dir, "temp_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            owner.savePath = file.getAbsolutePath();
            owner.hasPhoto = true;
        } catch (Exception e) {
            e.printStackTrace();
            owner.hasPhoto = false;
        }
        // The original bitmap is recycled whether or not the save succeeded, so afterwards the
        // owner has no originalBitmap in either case.
        if (owner.originalBitmap != null) {
            owner.originalBitmap.recycle();
            owner.originalBitmap = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (owner.hasPhoto) {
            new FlipImageTask2(owner, owner.savePath).execute(new String[]{owner.savePath});
        } else {
            owner.progressHelper.hide();
        }
    }
}
