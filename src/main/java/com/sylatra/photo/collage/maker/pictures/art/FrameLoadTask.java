/*
 * Follows the same dialog-and-redraw flow as FrameImageLoadTask, but the picture path comes from
 * the constructor and is placed through addPhotoToPath into the editor's currently selected item.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class FrameLoadTask extends AsyncTask
{

    final CollageEditorActivity4 editor;
    private final String picturePath;
    ProgressDialogHelper progressDialog;

    FrameLoadTask(CollageEditorActivity4 collageeditoractivity, String s)
    {
        super();
        editor = collageeditoractivity;
        picturePath = s;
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
        // Runs on the background thread and reads editor.selectedItem there, so it must be set and
        // non-null before execute is called.
        editor.addPhotoToPath(picturePath, editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void onPictureLoaded(Bitmap bitmap)
    {
        progressDialog.hide();
        // Back on the UI thread, the redraw shows the newly placed picture.
        editor.collageView.invalidate();
    }
}
