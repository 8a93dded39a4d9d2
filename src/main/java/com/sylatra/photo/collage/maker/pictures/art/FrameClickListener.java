/*
 * Forwards a tap on a frame thumbnail to the ColorListener as onFrameChanged with the thumbnail's
 * id, which FrameThumbnails sets to the frame's drawable resource id.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.ImageView;

class FrameClickListener implements View.OnClickListener {
    private final ColorListener listener;
    private final ImageView view;

    FrameClickListener(ColorListener colorListener, ImageView imageView) {
        this.listener = colorListener;
        this.view = imageView;
    }

    public void onClick(View view) {
        this.listener.onFrameChanged(this.view.getId());
    }
}
