/*
 * Callback told of an item's touch-state change with its snapshot and an event code.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface TouchStateListener {

    public void onTouchStateChanged(Object item, TouchState state, int event);
}
