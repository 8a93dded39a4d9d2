/*
 * AsyncTask that shows its own progress dialog, runs host.addPhotoToPath for the selected item in
 * the background, and then hides the dialog and redraws the collage. It follows the same steps as
 * the flip task but shows no toast.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PreparePhotoTask extends AsyncTask {
    private final String path;

    ProgressDialogHelper progressDialog;
    final CollageEditorActivity4 host;

    PreparePhotoTask(CollageEditorActivity4 editor, String path) {
        host = editor;
        this.path = path;
    }

    /**
     * onPreExecute runs on the UI thread before the background step, so progressDialog is set
     * before applyResult hides it.
     */
    protected void onPreExecute() {
        progressDialog = new ProgressDialogHelper(host);
        progressDialog.show();
    }

    protected Bitmap processPhoto(String... urls) {
        host.addPhotoToPath(path,
                host.selectedItem.getPath(), host.selectedItem);
        return null;
    }

    protected void applyResult(Bitmap result) {
        progressDialog.hide();
        host.collageView.invalidate();
    }

    /**
     * This method still overrides AsyncTask's method without the annotation, because the signature
     * matches.
     */
    protected Object doInBackground(Object... params) {
        return processPhoto((String[]) params);
    }

    protected void onPostExecute(Object ms) {
        applyResult((Bitmap) ms);
    }
}
