/*
 * Callback fired when an empty slot is tapped, with frame and slot.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface EmptySlotListener2 {
	public void onEmptySlotTapped(int frame, int slot);
}
