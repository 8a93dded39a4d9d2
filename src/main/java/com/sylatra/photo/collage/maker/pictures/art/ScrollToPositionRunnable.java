/*
 * When run, smoothly scrolls the owner's folder list to the stored position.
 */
package com.sylatra.photo.collage.maker.pictures.art;

class ScrollToPositionRunnable implements Runnable {

	private final int position;

	final GalleryActivity2 owner;

	ScrollToPositionRunnable(GalleryActivity2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		owner.folderList.smoothScrollToPosition(position);
	}
}
