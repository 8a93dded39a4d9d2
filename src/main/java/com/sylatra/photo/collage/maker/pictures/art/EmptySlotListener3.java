/*
 * Receives the frame and slot number of a tapped empty slot.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface EmptySlotListener3 {
    void onEmptySlotTapped(int frame, int slot);
}
