/*
 * Holds one item's image, layout and text views, paired with the FolderAdapter given at
 * construction.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    public ImageView imageView;
    public LinearLayout linearLayout;
    public TextView textView;
    final FolderAdapter owner;

    ViewHolder(FolderAdapter adapter) {
        this.owner = adapter;
    }
}
