/*
 * Places the image at the constructor's path into whichever item is selected when the background
 * step runs, while a progress dialog with no message set is shown, and then repaints the collage.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads image into a frame asynchronously
 */
class LoadFrameTask2 extends AsyncTask {
    final CollageEditorActivity3 editor;
    private final String path;
    ProgressDialogHelper progressHelper;

    LoadFrameTask2(CollageEditorActivity3 activity, String imagePath) {
        editor = activity;
        path = imagePath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadFrameImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFrameResult((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        progressHelper = new ProgressDialogHelper(editor);
        progressHelper.show();
    }

    protected Bitmap loadFrameImage(String... params) {
        // editor.selectedItem must still be non-null here; it supplies both the target path and
        // the item.
        editor.placePhotoInPath(path, editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void showFrameResult(Bitmap result) {
        progressHelper.hide();
        editor.collageView.invalidate();
    }
}
