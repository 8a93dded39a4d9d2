/*
 * Flip directions for CollageEditorActivity3.flipBitmap; the flip click passes Aaadis.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public enum FlipDirection3 {
    Ubhais,
    Aaadis
}
