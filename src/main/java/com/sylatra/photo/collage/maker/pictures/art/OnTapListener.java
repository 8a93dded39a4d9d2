/*
 * Callback receiving a tapped item, its touch state and an event code.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public interface OnTapListener {

    public void onTap(Object item, TouchState state, int event);
}
