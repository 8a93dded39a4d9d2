/*
 * Callback for a selected collage item, its touch state and an int.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface ItemSelectListener {
    void onItemSelected(Object obj, TouchState touchState, int i);
}
