package com.sylatra.photo.collage.maker.pictures.art;

/**
 * When run, smoothly scrolls the owner's folder list to the position given at construction.
 */
class ScrollToIndexRunnable implements Runnable {

	final GalleryActivity2 owner;
	private final int position;

	ScrollToIndexRunnable(GalleryActivity2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		owner.folderList.smoothScrollToPosition(position);
	}
}
