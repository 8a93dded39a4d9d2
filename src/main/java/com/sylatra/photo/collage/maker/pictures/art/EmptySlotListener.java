/*
 * Callback for a tap on an empty collage slot, given frame and slot.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface EmptySlotListener {
	public void onEmptySlotTapped(int frame, int slot);
}
