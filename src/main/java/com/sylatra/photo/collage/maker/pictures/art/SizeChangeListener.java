package com.sylatra.photo.collage.maker.pictures.art;

public interface SizeChangeListener {
	public void onSizeChanged(int width, int height);
}
