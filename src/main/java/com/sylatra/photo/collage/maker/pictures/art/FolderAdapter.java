/*
 * Adapts the owner's entries list to rows and reads that list on every call, so edits show once
 * the adapter is notified. Rows are recycled through a holder kept in the view's tag. Each bind
 * sets the name and the highlight, then asks the owner's image loader to show the cover from a
 * file URI.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// The picker's folder list: each folder's newest photo and name, the open one highlighted.
class FolderAdapter extends BaseAdapter {

	final GalleryActivity2 owner;

	FolderAdapter(GalleryActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder, so the view lookups happen only when a row is
		// inflated.
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_row, parent, false);
			holder = new ViewHolder(this);
			// The cast requires the row layout's root to be a LinearLayout.
			holder.linearLayout = (LinearLayout) view;
			holder.imageView = (ImageView) view.findViewById(R.id.folderCover);
			holder.textView = (TextView) view.findViewById(R.id.folderName);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		NamedEntry entry = owner.entries.get(position);
		holder.textView.setText(entry.name);
		// 0 is fully transparent, which clears any highlight a recycled row kept from its previous
		// position.
		holder.linearLayout.setBackgroundColor(entry.selected ? 0xff33b5e5 : 0);
		owner.imageLoader.displayImage("file://" + entry.cover, holder.imageView,
				owner.displayOptions, new ImageLoadListener2(this));
		return view;
	}
}
