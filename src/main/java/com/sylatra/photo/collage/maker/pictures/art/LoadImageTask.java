/*
 * Same flow as the frame loader, with a progress dialog that has no message. The image at
 * imagePath is filled into the selected item off the main thread, then the collage view is
 * redrawn.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads an image into the currently selected collage item.
 */
class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    private final CollageEditorActivity owner;
    private final String imagePath;
    ProgressDialogHelper progressDialog;

    LoadImageTask(CollageEditorActivity activity, String path) {
        owner = activity;
        imagePath = path;
    }

    @Override
    protected void onPreExecute() {
        // Created here rather than in the constructor, so it is shown on the main thread just
        // before the background work starts.
        progressDialog = new ProgressDialogHelper(owner);
        progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadImage(params);
    }

    protected Bitmap loadImage(String... params) {
        // Reads owner.selectedItem when the task runs, not when it was created.
        owner.fillRegionWithPhoto(imagePath, owner.selectedItem.getPath(), owner.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onImageLoaded(result);
    }

    protected void onImageLoaded(Bitmap result) {
        progressDialog.hide();
        owner.collageView.invalidate();
    }
}
