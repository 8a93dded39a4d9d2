/*
 * Two flip choices passed to CollageEditorActivity2.flipBitmap to select the flip.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public enum FlipMode {
    Ubhais,
    Aaadis

}
