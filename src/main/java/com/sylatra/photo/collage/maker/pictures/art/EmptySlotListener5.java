/*
 * Notified with frame id and slot when an empty slot is tapped.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface EmptySlotListener5
{
	void onEmptySlotTapped(int frameId, int slot);
}
