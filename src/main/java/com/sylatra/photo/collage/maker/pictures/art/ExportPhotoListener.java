package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import com.sylatra.collage.task.BitmapUtils;

class ExportPhotoListener implements View.OnClickListener {
    final D93 host;
    private final Dialog dialog;
    private final Object item;

    ExportPhotoListener(D93 editor, Dialog dialog, Object item) {
        host = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new Point();
        Point screenSize = host.getScreenSize();
        host.tempBitmap = BitmapUtils.decodeSampled(host,
                screenSize.x, screenSize.y,
                true, null, ((ImageSticker) item).getLabel()
                        .toString());
        try {
            if (host.tempBitmap != null) {
                new BitmapSaveTask(host,
                        D93.flipBitmap(host.tempBitmap, FlipDirection.Aaadis))
                        .execute(new String[]{host.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
