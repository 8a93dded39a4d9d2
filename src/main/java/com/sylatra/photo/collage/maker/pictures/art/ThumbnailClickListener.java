/*
 * Click handler bound to one frame thumbnail; it reports the thumbnail's view id, which
 * FrameThumbnailLoader sets to the frame drawable id, to onFrameChanged.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.ImageView;

class ThumbnailClickListener implements View.OnClickListener {
    private final ColorListener listener;
    private final ImageView thumbnail;

    ThumbnailClickListener(ColorListener listener, ImageView thumbnail) {
        this.listener = listener;
        this.thumbnail = thumbnail;
    }

    public void onClick(View v) {
        listener.onFrameChanged(thumbnail.getId());
    }
}
