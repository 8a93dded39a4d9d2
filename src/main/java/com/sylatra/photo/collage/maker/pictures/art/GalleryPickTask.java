/*
 * Loads a picked photo into the editor. The path comes in as the first execute argument,
 * addFrameImage runs on the background thread, and the collage view is redrawn after the dialog
 * hides.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.os.AsyncTask;

// Puts the picked photo into the tapped slot while a progress dialog shows
class GalleryPickTask extends AsyncTask {
    final CollageEditorActivity5 owner;
    ProgressDialogHelper progressHelper;

    GalleryPickTask(CollageEditorActivity5 activity) {
        owner = activity;
    }

    @Override
    protected void onPreExecute() {
        progressHelper = new ProgressDialogHelper(owner);
        progressHelper.setMessage("Loading picture in frame");
        progressHelper.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must be given the photo path as a String; any other type fails the cast.
        owner.addFrameImage((String) params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        progressHelper.hide();
        owner.collageView.invalidate();
    }
}
