/*
 * Builds a grid of font samples from asset paths. Each cell's TextView is drawn in the typeface
 * loaded from its path and tagged with that path. On a tap, a FontClickListener passes the tag to
 * the shared ColorListener's onFontSelected.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * An Adapter object to act as a bridge between an Activity subclass and the
 * ListView which requires the Adapter.
 *
 */
public class FontAdapter extends BaseAdapter {
    Context context;
    private DisplayImageOptions imageOptions;
    /**
     * Package-visible so that FontClickListener can reach it through its owner reference.
     */
    ColorListener selectionListener;
    private String[] fontNames;
    private int layoutId;

    public FontAdapter(final Context context, int layoutId, String[] fontNames, ColorListener selectionListener) {
        super();
        this.context = context;
        this.selectionListener = selectionListener;
        this.layoutId = layoutId;
        this.fontNames = fontNames;

        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }
    
    @Override
    public int getCount() {
        return fontNames.length;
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
        View gridViewItem = inflater.inflate(R.layout.a28, parent, false);

        TextView textView = (TextView) gridViewItem.findViewById(R.id.item_text);
        // The tag holds the asset path, so the click listener can report which font was chosen
        // without needing the row position.
        textView.setTag(fontNames[position]);
        // Each entry must be a path inside the app's assets, because Typeface.createFromAsset
        // fails on a missing file. The typeface is loaded again every time a cell is built.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), fontNames[position]);
        textView.setTypeface(custom_font);
        
        textView.setOnClickListener(new FontClickListener(this, textView));
        return gridViewItem;
    }
}
