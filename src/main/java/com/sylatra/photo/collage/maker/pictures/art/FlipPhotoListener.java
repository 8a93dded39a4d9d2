/*
 * Closes the dialog on tap, decodes the sticker's image at screen size, flips it, and hands the
 * flipped bitmap to a BitmapSaveTask that writes to host.savedPath. The item must be an
 * ImageSticker, and its label text is the source passed to decodeSampled.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import com.sylatra.collage.task.BitmapUtils;

class FlipPhotoListener implements View.OnClickListener {
    final CollageEditorActivity4 host;
    private final Dialog dialog;
    private final Object item;

    FlipPhotoListener(CollageEditorActivity4 editor, Dialog dialog, Object item) {
        host = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new Point();
        Point screenSize = host.getScreenSize();
        // The decoded bitmap is kept on host.editedBitmap; when it is null, decoding failed and no
        // save task starts.
        host.editedBitmap = BitmapUtils.decodeSampled(host,
                screenSize.x, screenSize.y,
                true, null, ((ImageSticker) item).getLabel()
                        .toString());
        try {
            if (host.editedBitmap != null) {
                new BitmapSaveTask(host,
                        CollageEditorActivity4.flipBitmap(host.editedBitmap, ImageMode.Aaadis))
                        .execute(new String[]{host.savedPath});
            }
        } catch (Exception e) {
            // Errors from flipping or starting the task are only printed; the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
