/*
 * Shows saved creations in a grid. Each thumbnail is decoded once at about 200 by 200 and cached
 * by file path. setItems swaps the list and refreshes the grid. release recycles every cached
 * bitmap and empties the cache, so call it only when the grid no longer shows them.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatra.collage.model.ImageItem;
import com.sylatra.collage.task.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

// The saved creations' grid: a thumbnail and the date of each
class SavedImageAdapter extends BaseAdapter
{
	private final Context context;
	private final int layoutId;
	private ArrayList<ImageItem> items;
	/**
	 * Keyed by path, so a file that appears again after setItems reuses its thumbnail; entries
	 * leave only through release.
	 */
	private final HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

	SavedImageAdapter( Context context, int layoutId, ArrayList<ImageItem> items )
	{
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	void setItems( ArrayList<ImageItem> items )
	{
		this.items = items;
		notifyDataSetChanged();
	}

	void release()
	{
		// A recycled bitmap can no longer be drawn, so no view may still show one after this.
		for ( Bitmap bitmap : thumbnails.values() )
		{
			if ( bitmap != null ) bitmap.recycle();
		}
		thumbnails.clear();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem( int position )
	{
		return items.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		return position;
	}

	@Override
	public View getView( int position, View view, ViewGroup parent )
	{
		// Recycled rows are reused, so both the image and the date are set on every bind.
		if ( view == null )
		{
			view = LayoutInflater.from( context ).inflate( layoutId, parent, false );
		}
		ImageItem item = items.get( position );
		// containsKey, not a null check, is used, so a path whose decode gave null is cached as
		// null and not decoded again.
		if ( !thumbnails.containsKey( item.path ) )
		{
			thumbnails.put( item.path, BitmapUtils.decodeSampled( context, 200, 200, false, null, item.path ) );
		}
		((ImageView) view.findViewById( R.id.saved_thumb )).setImageBitmap( thumbnails.get( item.path ) );
		((TextView) view.findViewById( R.id.saved_date )).setText( item.date );
		return view;
	}
}
