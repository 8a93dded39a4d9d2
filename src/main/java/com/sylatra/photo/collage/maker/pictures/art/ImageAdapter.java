/*
 * Adapter for the owner's image grid. It reuses recycled views and loads each path as a file URI
 * into imageView1 through the owner's image loader and display options. checkedStates keeps
 * per-position checked flags written by CheckedChangeListener.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

	final GalleryActivity2 owner;

	Context context;
	LayoutInflater inflater;

	SparseBooleanArray checkedStates;
	ArrayList<String> items;
	CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);

	public ImageAdapter(GalleryActivity2 owner, Context context,
			ArrayList<String> items) {

		this.owner = owner;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		checkedStates = new SparseBooleanArray();
		this.items = new ArrayList<String>();
		this.items = items;

	}

	/**
	 * The count follows owner.paths, not the items list passed in, so the grid reflects the
	 * owner's current list.
	 */
	@Override
	public int getCount() {
		return owner.paths.size();
	}

	/**
	 * getItem returns null for every position; callers read owner.paths by position instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		View vi = view;
		if (vi == null) {
			vi = inflater.inflate(R.layout.a30, null);
		}
		owner.imageLoader.displayImage("file://" + owner.paths.get(position),
				(ImageView) vi.findViewById(R.id.imageView1),
				owner.displayOptions, new ImageLoadListener(this));
		return vi;
	}
}
