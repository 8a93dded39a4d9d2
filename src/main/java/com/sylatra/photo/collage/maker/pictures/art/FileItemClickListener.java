/*
 * Passes the path at the tapped position in the owner's paths list to the owner's pathCallback.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.AdapterView;

class FileItemClickListener implements AdapterView.OnItemClickListener {

	final GalleryActivity2 owner;

	FileItemClickListener(GalleryActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		owner.pathCallback.onPathPicked(owner.paths.get(position));
	}
}
