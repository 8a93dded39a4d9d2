/*
 * Lets a single ColorListener serve many image views. Each view gets its own instance holding that
 * view, and a click reports the stored view's id through onFrameChanged.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.ImageView;

/**
 * Forwards the id of the clicked image to the listener.
 */
class ImageClickListener implements View.OnClickListener {
    private final ColorListener listener;
    private final ImageView image;

    ImageClickListener(ColorListener listener, ImageView image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        listener.onFrameChanged(image.getId());
    }
}
