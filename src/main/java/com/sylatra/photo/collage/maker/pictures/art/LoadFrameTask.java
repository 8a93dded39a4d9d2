/*
 * Places the picture at the path given to execute into a frame on a worker thread while a
 * non-cancelable progress dialog is shown, then redraws the collage.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask extends AsyncTask<String, Void, Bitmap> {
    final CollageEditorActivity2 editor;
    ProgressDialogHelper progress;

    LoadFrameTask(CollageEditorActivity2 collageEditorActivity) {
        this.editor = collageEditorActivity;
    }

    protected void onPreExecute() {
        this.progress = new ProgressDialogHelper(this.editor);
        this.progress.setMessage("Loading picture in frame");
        this.progress.show();
    }

    protected Bitmap doInBackground(String... paramArrayOfString) {
        // Only the first argument is read, so execute must be given at least one path.
        editor.addFrameRect(paramArrayOfString[0]);
        return null;
    }

    protected void onPostExecute(Bitmap bitmap) {
        this.progress.hide();
        editor.collageView.invalidate();
    }
}
