package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.AbsListView;

/**
 * Sets the owner's scrolling flag on any scroll-state change; FolderClickListener clears it again
 * after opening a folder.
 */
class ScrollStateListener implements AbsListView.OnScrollListener {
	final GalleryActivity2 owner;

	ScrollStateListener(GalleryActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		owner.scrolling = true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
