package com.sylatra.photo.collage.maker.pictures.art;

/**
 * Called when the "+" of an empty slot is tapped, with the frame id and the slot number (from 1).
 */
public interface EmptySlotListener4 {
    /**
     * The slot starts at 1, so subtract one before using it as an array index.
     */
    void onEmptySlotTapped(int frameId, int slot);
}
