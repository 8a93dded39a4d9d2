package com.sylatra.photo.collage.maker.pictures.art;

public interface EmptySlotListener2
{
	void onEmptySlotTapped(int frameId, int slot);
}
