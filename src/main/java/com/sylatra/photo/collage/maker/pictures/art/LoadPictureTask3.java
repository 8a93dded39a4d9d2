/*
 * onPreExecute creates and shows a labelled progress dialog, the background step places the
 * constructor's image into the selected item, and onPostExecute hides the dialog and invalidates
 * the collage so the new picture is drawn.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads selected picture into a frame
 */
class LoadPictureTask3 extends AsyncTask {
    final CollageEditorActivity3 editor;
    private final String path;
    ProgressDialogHelper progressHelper;

    LoadPictureTask3(CollageEditorActivity3 activity, String imagePath) {
        editor = activity;
        path = imagePath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadPictureInFrame((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showLoadResult((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        progressHelper = new ProgressDialogHelper(editor);
        progressHelper.setMessage("Loading picture in frame");
        progressHelper.show();
    }

    protected Bitmap loadPictureInFrame(String... params) {
        // Runs on a worker thread, so placePhotoInPath is called off the UI thread; the null
        // return leaves onPostExecute with no bitmap.
        editor.placePhotoInPath(path, editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void showLoadResult(Bitmap result) {
        progressHelper.hide();
        editor.collageView.invalidate();
    }
}
