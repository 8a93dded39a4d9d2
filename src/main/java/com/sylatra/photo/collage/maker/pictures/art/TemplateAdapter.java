/*
 * Feeds a grid with one ImageView per drawable id. The list is held by reference, so it is read
 * again on each call.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The template pickers' grid: one image per frame drawable. */
public class TemplateAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final ArrayList<Integer> drawableIds;

    public TemplateAdapter(Context context, int layoutId, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.layoutId = layoutId;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable id, boxed.
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused with their image set again. The cast requires the layout's
        // root to be an ImageView.
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false));
        image.setImageResource(drawableIds.get(position));
        return image;
    }
}
