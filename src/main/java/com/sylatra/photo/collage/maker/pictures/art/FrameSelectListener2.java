package com.sylatra.photo.collage.maker.pictures.art;

public interface FrameSelectListener2 {
	public void onFrameSelected(int frame, int slot);
}
