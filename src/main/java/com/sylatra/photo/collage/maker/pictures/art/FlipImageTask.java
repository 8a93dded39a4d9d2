/*
 * Last stage of the flip: on a background thread it places the saved file at imagePath into the
 * currently selected item, then on the UI thread hides the progress dialog, shows a toast and
 * redraws.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipImageTask extends AsyncTask {
    final CollageEditorActivity3 editor;
    private final String imagePath;

    FlipImageTask(CollageEditorActivity3 activity, String path) {
        editor = activity;
        imagePath = path;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return flipImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFlipResult((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        // No action needed
    }

    protected Bitmap flipImage(String... params) {
        editor.placePhotoInPath(imagePath, editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void showFlipResult(Bitmap result) {
        // flipProgress is created by SaveBitmapTask2.onPreExecute, so this task must run only
        // after that one.
        editor.flipProgress.hide();
        Toast.makeText(editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        editor.collageView.invalidate();
    }
}
