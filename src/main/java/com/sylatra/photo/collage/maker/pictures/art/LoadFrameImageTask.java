/*
 * Shows a progress dialog and fills the selected item's region with the image at imagePath on a
 * background thread. It then hides the dialog and redraws the collage view.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads an image into a frame in the collage view.
 */
class LoadFrameImageTask extends AsyncTask<String, Void, Bitmap> {

    private final CollageEditorActivity owner;
    private final String imagePath;
    /**
     * Created in onPreExecute and hidden in the post step, so it exists only while the task runs.
     */
    ProgressDialogHelper progressDialog;

    LoadFrameImageTask(CollageEditorActivity activity, String path) {
        owner = activity;
        imagePath = path;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialogHelper(owner);
        progressDialog.setMessage("Loading picture in frame");
        progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadFrameImage(params);
    }

    protected Bitmap loadFrameImage(String... params) {
        // The execute() arguments play no part; the path comes from the constructor, and the
        // bitmap result is always null.
        owner.fillRegionWithPhoto(imagePath, owner.selectedItem.getPath(), owner.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onFrameImageLoaded(result);
    }

    protected void onFrameImageLoaded(Bitmap result) {
        progressDialog.hide();
        owner.collageView.invalidate();
    }
}
