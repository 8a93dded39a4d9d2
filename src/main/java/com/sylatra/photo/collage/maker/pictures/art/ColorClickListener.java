/*
 * Forwards a swatch tap to the adapter's ColorListener, passing the color value that ColorAdapter
 * stored as the swatch's view id.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.ImageView;

class ColorClickListener implements View.OnClickListener {
    final ColorAdapter owner;
    private final ImageView swatch;

    ColorClickListener(ColorAdapter colorAdapter, ImageView swatch) {
        this.owner = colorAdapter;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View view) {
        owner.selectionListener.onTextColorSelected(swatch.getId());
    }
}
