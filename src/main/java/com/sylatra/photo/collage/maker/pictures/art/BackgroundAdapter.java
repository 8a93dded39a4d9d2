/*
 * Backs a grid of letter-background colours. Each cell's ImageView takes the colour itself as its
 * view id, so the one shared click handler reads the colour back from the id and passes it to the
 * listener. The 0xFFF2F1F0 cell shows a palette image instead of a swatch, and a click on it still
 * reports that colour value.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The text dialog's letter-background grid; the #f2f1f0 cell opens the picker. */
public class BackgroundAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final int layoutId;
    private final int[] colors;
    private final ColorListener selectionListener;

    public BackgroundAdapter(Context context, int layoutId, int[] colors, ColorListener selectionListener) {
        this.context = context;
        this.layoutId = layoutId;
        this.colors = colors;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new cell and no id or background
        // carries over from an old one.
        View item = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ImageView imageView = (ImageView) item.findViewById(R.id.imageView1);
        // Two cells with the same colour get the same id and report the same value.
        imageView.setId(colors[position]);
        // The match is on the full ARGB value, so the array entry must include the opaque alpha
        // byte.
        if (colors[position] == 0xFFF2F1F0) {
            imageView.setImageResource(R.drawable.palette);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(this);
        return item;
    }

    @Override
    public void onClick(View view) {
        selectionListener.onBackgroundColorSelected(view.getId());
    }
}
