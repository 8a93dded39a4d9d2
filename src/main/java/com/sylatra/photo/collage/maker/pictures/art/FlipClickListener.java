/*
 * Starts a flip. It closes the options dialog and decodes the chosen sticker's image at screen
 * size into the activity's cachedBitmap. It then flips the image and hands the result to
 * SaveFlippedBitmapTask, which writes it to a file and then loads it back into the selected item.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.sylatra.collage.task.BitmapUtils;

/**
 * Handles "flip" option click.
 * Loads the image from the item, flips it, and saves the result.
 */
class FlipClickListener implements View.OnClickListener {

    private final CollageEditorActivity owner;
    private final Dialog dialog;
    private final Object item;

    FlipClickListener(CollageEditorActivity activity, Dialog dlg, Object targetItem) {
        owner = activity;
        dialog = dlg;
        item = targetItem;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new Point();
        Point screenSize = owner.getScreenSize();
        // The sticker's label serves as the image path. Decoding is sampled to the screen's width
        // and height, which bounds the bitmap's size.
        owner.cachedBitmap = BitmapUtils.decodeSampled(owner, screenSize.x, screenSize.y,
                true, null, ((ImageSticker) item).getLabel().toString());
        try {
            // If decoding returned null, nothing is flipped or saved.
            if (owner.cachedBitmap != null) {
                Bitmap flipped = CollageEditorActivity.flipBitmap(owner.cachedBitmap, FlipDirection.Aaadis);
                // Exceptions from flipping or from starting the task are printed and swallowed, so
                // a failed flip leaves the item unchanged.
                new SaveFlippedBitmapTask(owner, flipped).execute(new String[]{owner.savePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
