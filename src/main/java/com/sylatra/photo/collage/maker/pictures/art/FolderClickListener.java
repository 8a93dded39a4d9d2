/*
 * Opens the tapped folder by its entry name and marks it selected, ignoring taps while selection
 * is disabled. Afterwards it clears the scrolling flag that ScrollStateListener sets.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.AdapterView;

class FolderClickListener implements AdapterView.OnItemClickListener {

	final GalleryActivity2 owner;

	FolderClickListener(GalleryActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		if (!owner.selectionEnabled)
			return;
		owner.selectFolder(position);
		owner.openFolder(owner.entries.get(position).name);
		owner.scrolling = false;
	}
}
