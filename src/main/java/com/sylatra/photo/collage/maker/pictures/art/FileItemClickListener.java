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
			long l) {
		owner.pathCallback.onPathPicked((String) owner.paths.get(position));
	}
}
