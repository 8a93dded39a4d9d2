/*
 * Middle step of the flip chain. It writes the flipped bitmap to a PNG in a temp folder under
 * external storage, then records the file path and a success flag on the editor. Once written, it
 * frees the source bitmap and starts FlipFileTask on the new path. Its progress dialog is stored
 * on the editor so that FlipFileTask can hide it when the chain ends.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

class SaveBitmapTask extends AsyncTask<String, Void, Bitmap> {
    final CollageEditorActivity2 editor;
    private final Bitmap bitmap;

    SaveBitmapTask(CollageEditorActivity2 editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        this.editor.flipProgress = new ProgressDialogHelper(this.editor);
        this.editor.flipProgress.setMessage("Fliping Photo...");
        this.editor.flipProgress.show();
    }

    protected Bitmap doInBackground(String... params) {
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName + "/temp");
        // File names are kept apart by the current time in milliseconds.
        String name = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, new StringBuilder(String.valueOf(name)).append(".").append(".png").toString());
        try {
            // selectedPath is set before the write, so it holds the new path even when writing
            // fails.
            this.editor.selectedPath = file.getAbsolutePath();
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                // The finally block closes the stream even if compress throws; the outer catch
                // then sets flipSaved to false.
                outputStream.close();
            }
            this.editor.flipSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.editor.flipSaved = false;
        }
        // sourceBitmap is recycled whether the write succeeded or not, so it must not be used
        // after this task.
        if (this.editor.sourceBitmap != null) {
            this.editor.sourceBitmap.recycle();
            this.editor.sourceBitmap = null;
        }
        return null;
    }

    protected void onPostExecute(Bitmap bitmap) {
        try {
            if (this.editor.selectedPath != null) {
                // FlipFileTask ignores the execute argument and uses the path given to its
                // constructor.
                new FlipFileTask(this.editor, this.editor.selectedPath).execute(new String[]{this.editor.selectedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
