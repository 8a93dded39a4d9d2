package com.sylatra.photo.collage.maker.pictures.art;

public interface FrameSelectListener {
	public void onFrameSelected(int frame, int slot);
}
