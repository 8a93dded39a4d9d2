package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    public ImageView imageView;
    public LinearLayout linearLayout;
    public TextView textView;
    final ImageAdapter owner;

    ViewHolder(ImageAdapter adapter) {
        this.owner = adapter;
    }
}
