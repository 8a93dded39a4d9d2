/*
 * Middle stage of the flip: onPreExecute creates the shared editor.flipProgress dialog, the
 * background step writes the flipped bitmap as a PNG into a temp folder on external storage and
 * records its path in editor.savedPath, and onPostExecute starts FlipImageTask on that path, which
 * later hides the dialog.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Saves bitmap to external storage
 */
class SaveBitmapTask2 extends AsyncTask {
    final CollageEditorActivity3 editor;
    private final Bitmap bitmap;

    SaveBitmapTask2(CollageEditorActivity3 activity, Bitmap bmp) {
        editor = activity;
        bitmap = bmp;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveBitmapToFile((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        startFlipTask((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        editor.flipProgress = new ProgressDialogHelper(editor);
        editor.flipProgress.setMessage("Fliping Photo...");
        editor.flipProgress.show();
    }

    protected Bitmap saveBitmapToFile(String... params) {
        File targetDir = new File(Environment.getExternalStorageDirectory() + 
                "/dcim/" + EffectConstants.appName + "/temp");
        // The current time in milliseconds keeps temp names distinct for saves made at different
        // instants.
        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
        
        // Create directory if it doesn't exist
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        
        File outputFile = new File(targetDir, fileName + "." + ".png");
        
        try {
            // savedPath is set before the write, so it holds the target path even if the write
            // then fails; flipSaved records the outcome.
            editor.savedPath = outputFile.getAbsolutePath();
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            editor.flipSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            editor.flipSaved = false;
        }
        
        // Recycle pending bitmap if it exists
        if (editor.pendingBitmap != null) {
            // pendingBitmap is released and cleared whether or not the write succeeded, so it
            // cannot be used after this task.
            editor.pendingBitmap.recycle();
            editor.pendingBitmap = null;
        }
        
        return null;
    }

    protected void startFlipTask(Bitmap result) {
        try {
            if (editor.savedPath != null) {
                new FlipImageTask(editor, editor.savedPath).execute(new String[]{editor.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
