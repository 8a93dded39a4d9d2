/*
 * Adds a picture to the collage frame in the background: a progress dialog shows on the UI thread,
 * addFrameItem runs on a worker thread with the first path argument, then the dialog is hidden and
 * the collage view redrawn.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
     ProgressDialogHelper progressDialog;

    final CollageEditorActivity host;
    
    
    LoadPictureTask(CollageEditorActivity activity) {
		super();
		this.host = activity;
	}


	@Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialogHelper(host);

        progressDialog.setMessage("Loading picture in frame");
        progressDialog.show();
    }

    protected Bitmap loadPicture(String... params) {
        // Runs off the UI thread; only params[0] is used and the result is null.
        host.addFrameItem(params[0]);
        return null;
    }

    protected void onPictureLoaded(Bitmap result) {
        progressDialog.hide();

        // Redrawing happens in onPostExecute on the UI thread, after the item was added.
        host.collageView.invalidate();
        
    }

	@Override
	protected Bitmap doInBackground(String... params) {
		
		return loadPicture(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
        onPictureLoaded(result);
	}
}
