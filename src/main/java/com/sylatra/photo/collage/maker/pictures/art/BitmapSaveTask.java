/*
 * Writes a bitmap to a timestamped PNG in a temp folder on external storage, then passes the file
 * to a FlipPhotoTask. State is shared through editor fields: onPreExecute puts a dialog in
 * flipProgress, the background step sets savedPath and flipSaved and clears editedBitmap, and
 * onSaved reads savedPath and flipSaved to choose what runs next.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class BitmapSaveTask extends AsyncTask
{

    private final Bitmap bitmap;
    final CollageEditorActivity4 editor;

    BitmapSaveTask(CollageEditorActivity4 collageeditoractivity, Bitmap bitmap1)
    {
        super();
        editor = collageeditoractivity;
        bitmap = bitmap1;
    }

    protected Object doInBackground(Object aobj[])
    {
        return saveBitmapToFile((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onSaved((Bitmap)obj);
    }

    @Override
    protected void onPreExecute()
    {
        editor.flipProgress = new ProgressDialogHelper(editor);
        editor.flipProgress.setMessage("Fliping Photo...");
        editor.flipProgress.show();
    }

    protected Bitmap saveBitmapToFile(String as[])
    {
        // The folder is the external storage root, then dcim, the app name from EffectConstants,
        // then temp; it is created when missing.
        File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/dcim").append("/").append(EffectConstants.appName).append("/").append("temp").toString());
        String s = (new StringBuilder("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        File file1;
        FileOutputStream fileoutputstream;
        if(!file.exists())
            file.mkdirs();
        file1 = new File(file, (new StringBuilder(String.valueOf(s))).append(".").append(".png").toString());
        try
        {
            // savedPath is assigned before the write is tried, so after a failure it still holds a
            // path; this is why onSaved also checks flipSaved.
            editor.savedPath = file1.getAbsolutePath();
            fileoutputstream = new FileOutputStream(file1);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            editor.flipSaved = true;
        } catch(Exception e)
        {
            e.printStackTrace();
            editor.flipSaved = false;
        }
        // Runs whether or not the write succeeded; a recycled bitmap can no longer be drawn, so
        // the field is nulled too.
        if(editor.editedBitmap != null) {
        	editor.editedBitmap.recycle();
        	editor.editedBitmap = null;
        }
        return null;
    }

    protected void onSaved(Bitmap bitmap1)
    {
        try
        {
            // On success the dialog stays up and FlipPhotoTask receives the path; otherwise the
            // dialog is hidden here.
            if(editor.savedPath != null && editor.flipSaved) {
                new FlipPhotoTask(editor, editor.savedPath).execute(new String[] {
                    editor.savedPath
                });
            } else {
                editor.flipProgress.hide();
            }
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
