/*
 * Puts the picture at the constructor's path into the editor's selected item on a worker thread,
 * behind a progress dialog with no message set, then hides the dialog and redraws the collage.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask2 extends AsyncTask<String, Void, Bitmap> {
    final CollageEditorActivity2 editor;
    private final String path;
    ProgressDialogHelper progress;

    LoadImageTask2(CollageEditorActivity2 collageEditorActivity, String str) {
        this.editor = collageEditorActivity;
        this.path = str;
    }

    protected void onPreExecute() {
        this.progress = new ProgressDialogHelper(this.editor);
        this.progress.show();
    }

    protected Bitmap doInBackground(String... paramArrayOfString) {
        // The arguments to execute are ignored, and selectedItem is read when this runs rather
        // than when the task is built, so it must be non-null at that point.
        editor.placeBitmapInPath(this.path, this.editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void onPostExecute(Bitmap bitmap) {
        this.progress.hide();
        editor.collageView.invalidate();
    }
}
