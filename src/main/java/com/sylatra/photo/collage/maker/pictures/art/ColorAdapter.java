/*
 * Builds a grid of color swatches from an array of color ints. Each cell's ImageView carries its
 * color as its view id. On a tap, a ColorClickListener reads that id back and hands it to the
 * shared ColorListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * An Adapter object to act as a bridge between an Activity subclass and the
 * ListView which requires the Adapter.
 *
 */
public class ColorAdapter extends BaseAdapter {
    Context context;
    /**
     * Package-visible so that ColorClickListener can call it through its owner reference.
     */
    ColorListener selectionListener;
    private int[] colors;
    private int layoutId;

    public ColorAdapter(final Context context, int layoutId, final int[] colors, ColorListener selectionListener) {
        super();
        this.context = context;
        this.selectionListener = selectionListener;
        this.layoutId = layoutId;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // One cell for each array entry, including position 0.
        return colors.length ;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View gridViewItem = inflater.inflate(R.layout.a31, parent, false);

        ImageView imageView = (ImageView) gridViewItem.findViewById(R.id.imageView1);

        // The color int is also used as the view id. ColorClickListener reads it back with
        // getId(), so the palette entry at position 0 also reports colors[0] when tapped.
        imageView.setId(colors[position]);
        
        // The first entry opens the palette instead of showing a plain color
        if(position == 0){
        	imageView.setImageResource(R.drawable.palette);
        }else{
            imageView.setBackgroundColor(colors[position]);
        }
        
        imageView.setOnClickListener(new ColorClickListener(this, imageView));

        return gridViewItem;
    }
}
