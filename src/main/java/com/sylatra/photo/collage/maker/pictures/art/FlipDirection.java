/*
 * Two direction constants passed to the activity's flipBitmap.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public enum FlipDirection {
    Ubhais,
    Aaadis
}
