package com.sylatra.photo.collage.maker.pictures.art;

public interface SizeChangeListener2
{
	void onSizeChanged(int id, int newSize);
}
