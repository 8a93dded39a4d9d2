/*
 * Starts the flip of a photo sticker. It closes the menu dialog, reloads the sticker's image from
 * the path held in its label at up to screen size, and flips it. The flipped bitmap goes to
 * SaveBitmapTask, which writes it to a file and then chains FlipFileTask to put that file back
 * into the selected item.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.sylatra.collage.task.BitmapUtils;

class FlipClickListener2 implements View.OnClickListener {
    final CollageEditorActivity2 editor;
    private final Dialog dialog;
    private final Object item;

    FlipClickListener2(CollageEditorActivity2 collageEditorActivity, Dialog dialog, Object obj) {
        this.editor = collageEditorActivity;
        this.dialog = dialog;
        this.item = obj;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        new Point();
        Point size = this.editor.getScreenSize();
        // Decoding runs on the UI thread, and the sticker's label text is used as the file path.
        editor.sourceBitmap = BitmapUtils.decodeSampled(editor, size.x, size.y, true, null, ((ImageSticker) this.item).getLabel().toString());
        try {
            // A failed decode that returns null skips the flip without any message.
            if (editor.sourceBitmap != null) {
                new SaveBitmapTask(editor, CollageEditorActivity2.flipBitmap(editor.sourceBitmap, FlipMode.Aaadis)).execute(new String[]{editor.selectedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
