/*
 * Shows a loading dialog on the UI thread, calls addPhotoToFrame with the first string passed to
 * execute on a background thread, then hides the dialog and redraws the collage.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads image into frame asynchronously
 */
class LoadFrameImageTask2 extends AsyncTask {
    final CollageEditorActivity3 editor;
    ProgressDialogHelper progressHelper;

    LoadFrameImageTask2(CollageEditorActivity3 activity) {
        editor = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadPictureFromPath((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showLoadImageResult((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        progressHelper = new ProgressDialogHelper(editor);
        progressHelper.setMessage("Loading picture in frame");
        progressHelper.show();
    }

    protected Bitmap loadPictureFromPath(String... params) {
        // execute needs at least one string argument, or this index throws; the null return means
        // onPostExecute receives no bitmap.
        editor.addPhotoToFrame(params[0]);
        return null;
    }

    protected void showLoadImageResult(Bitmap result) {
        progressHelper.hide();
        editor.collageView.invalidate();
    }
}
