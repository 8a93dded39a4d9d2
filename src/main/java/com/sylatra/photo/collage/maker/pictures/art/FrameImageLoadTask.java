/*
 * Shows a progress dialog, adds the photo named by the first execute argument to the editor's
 * frame off the UI thread, then hides the dialog and redraws the collage view.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class FrameImageLoadTask extends AsyncTask
{

    final CollageEditorActivity4 editor;
    ProgressDialogHelper progressDialog;

    FrameImageLoadTask(CollageEditorActivity4 collageeditoractivity)
    {
        super();
        editor = collageeditoractivity;
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadPictureInFrame((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onPictureLoaded((Bitmap)obj);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = new ProgressDialogHelper(editor);
        progressDialog.setMessage("Loading picture in frame");
        progressDialog.show();
    }

    protected Bitmap loadPictureInFrame(String as[])
    {
        // Needs at least one path argument; an empty array throws here.
        editor.addPhotoToFrame(as[0]);
        return null;
    }

    protected void onPictureLoaded(Bitmap bitmap)
    {
        progressDialog.hide();
        // Invalidating asks the view to redraw so the added photo appears.
        editor.collageView.invalidate();
    }
}
