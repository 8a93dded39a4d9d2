/*
 * AsyncTask that, in the background, adds the photo at the constructor's path to the host's
 * selected item. On completion it hides the host's flip progress dialog, shows a toast and redraws
 * the collage. The untyped overrides forward to typed helpers, and the background step always
 * returns null.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask {
    private final String path;
    final CollageEditorActivity4 host;

    FlipPhotoTask(CollageEditorActivity4 editor, String path) {
        host = editor;
        this.path = path;
    }

    protected void onPreExecute() {
    }

    /**
     * The urls arguments are ignored; the target is read from host.selectedItem when the task
     * runs, so it must be set before execute.
     */
    protected Bitmap flipInBackground(String... urls) {
        host.addPhotoToPath(path,
                host.selectedItem.getPath(), host.selectedItem);
        return null;
    }

    protected void onFlipDone(Bitmap result) {
        host.flipProgress.hide();
        Toast.makeText(host, "Flip Photo Successfully",
                Toast.LENGTH_SHORT).show();
        host.collageView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return flipInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object ms) {
        onFlipDone((Bitmap) ms);
    }
}
