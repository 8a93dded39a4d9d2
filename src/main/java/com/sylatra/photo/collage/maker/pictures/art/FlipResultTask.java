/*
 * Final step of a flip. In the background it fills the selected item's region with the photo at
 * the saved path. Back on the main thread it hides the flip progress dialog, shows a toast and
 * redraws the collage view.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Loads the flipped image into the selected item
 * and shows a success message.
 */
class FlipResultTask extends AsyncTask<String, Void, Bitmap> {

    private final CollageEditorActivity owner;
    private final String imagePath;

    FlipResultTask(CollageEditorActivity activity, String path) {
        owner = activity;
        imagePath = path;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return flipBitmap(params);
    }

    protected Bitmap flipBitmap(String... params) {
        // The work is done as a side effect on the selected item, so the bitmap result is always
        // null.
        owner.fillRegionWithPhoto(imagePath, owner.selectedItem.getPath(), owner.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showFlipResult(result);
    }

    protected void showFlipResult(Bitmap result) {
        // flipProgress must already have been set by SaveFlippedBitmapTask.onPreExecute, which
        // starts this task.
        owner.flipProgress.hide();
        Toast.makeText(owner, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        owner.collageView.invalidate();
    }
}
