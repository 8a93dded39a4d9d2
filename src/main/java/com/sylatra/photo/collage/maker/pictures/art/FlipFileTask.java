/*
 * Final step of the flip chain: it places the saved flipped file into the selected item's path on
 * a worker thread, then hides the progress dialog, shows a toast and redraws.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipFileTask extends AsyncTask<String, Void, Bitmap> {
    final CollageEditorActivity2 editor;
    private final String path;

    FlipFileTask(CollageEditorActivity2 editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    protected void onPreExecute() {
    }

    protected Bitmap doInBackground(String... params) {
        editor.placeBitmapInPath(this.path, this.editor.selectedItem.getPath(), editor.selectedItem);
        return null;
    }

    protected void onPostExecute(Bitmap bitmap) {
        // flipProgress is created in SaveBitmapTask.onPreExecute, so this task has to run after
        // that one.
        editor.flipProgress.hide();
        Toast.makeText(this.editor, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        editor.collageView.invalidate();
    }
}
