/*
 * Backs the sticker grid. Each cell's ImageView uses the sticker's drawable id as both its image
 * and its view id, and the one shared click handler hands that id to the listener. setStickerGroup
 * swaps the array, so one adapter serves every group.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The sticker dialog's grid over one sticker group; a tap hands the sticker to the editor. */
public class StickerAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final int layoutId;
    private int[] stickers;
    private final ColorListener selectionListener;

    public StickerAdapter(Context context, int layoutId, int[] stickers, ColorListener selectionListener) {
        this.context = context;
        this.layoutId = layoutId;
        this.stickers = stickers;
        this.selectionListener = selectionListener;
    }

    public void setStickerGroup(int[] stickers) {
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return stickers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and each call inflates a new cell, so no cell keeps the id of an
        // earlier sticker.
        View item = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ImageView imageView = (ImageView) item.findViewById(R.id.imageView1);
        // The view id doubles as the click payload that onClick reads back.
        imageView.setId(stickers[position]);
        imageView.setImageResource(stickers[position]);
        imageView.setOnClickListener(this);
        return item;
    }

    @Override
    public void onClick(View view) {
        // getId returns the drawable id that getView set, not a layout id.
        selectionListener.onStickerSelected(view.getId());
    }
}
