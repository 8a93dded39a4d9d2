/*
 * Declares the two constants Ubhais and Aaadis, with no other members.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public enum ImageMode
{
    Ubhais, Aaadis
}
