/*
 * Reports a tapped font sample by passing the asset path stored in its TextView's tag to the
 * adapter's onFontSelected callback.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
    final FontAdapter owner;
    private final TextView label;

    FontClickListener(FontAdapter fontAdapter, TextView label) {
        this.owner = fontAdapter;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        owner.selectionListener.onFontSelected(label.getTag());
    }
}
