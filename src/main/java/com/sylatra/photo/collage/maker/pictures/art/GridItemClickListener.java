package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final GalleryActivity2 owner;

	GridItemClickListener(GalleryActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long l) {
		if (!owner.selectionEnabled)
			return;
		owner.openItem(position);
		owner.selectEntry(((NamedEntry) owner.entries.get(position)).name);
		owner.scrolling = false;
	}
}
