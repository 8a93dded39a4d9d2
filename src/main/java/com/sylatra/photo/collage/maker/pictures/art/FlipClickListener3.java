/*
 * Starts the flip of an image sticker: after closing the dialog it decodes the sticker's file at
 * display size into editor.pendingBitmap, flips it with Aaadis, and hands the result to
 * SaveBitmapTask2, which writes a temp file and then runs FlipImageTask to put it back.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.sylatra.collage.task.BitmapUtils;

/**
 * Flips the selected image and saves it before it is placed again
 */
class FlipClickListener3 implements View.OnClickListener {
    final CollageEditorActivity3 editor;
    private final Dialog dialog;
    private final Object item;

    FlipClickListener3(CollageEditorActivity3 activity, Dialog dialogToClose, Object selectedItem) {
        editor = activity;
        dialog = dialogToClose;
        item = selectedItem;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        
        Point displaySize = new Point();
        displaySize = editor.getDisplayPoint();
        
        int displayWidth = displaySize.x;
        int displayHeight = displaySize.y;
        
        // item must be an ImageSticker, or this cast throws; its label string is the path of the
        // file decoded.
        editor.pendingBitmap = BitmapUtils.decodeSampled(
                editor, 
                displayWidth, 
                displayHeight, 
                true, 
                null, 
                ((ImageSticker) item).getLabel().toString());
        
        try {
            // A null decode skips the save, so no progress dialog appears; any exception is
            // printed and the flip stops there.
            if (editor.pendingBitmap != null) {
                new SaveBitmapTask2(editor, 
                        CollageEditorActivity3.flipBitmap(editor.pendingBitmap, FlipDirection3.Aaadis))
                        .execute(new String[]{editor.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
