package com.sylatra.photo.collage.maker.pictures.art;

/**
 * Callbacks for creating and changing elements touched on screen.
 */
public interface ElementActions {
    Object createElement(TouchState touch);

    void applyStyle(Object element, TransformState transform);

    void addElement(Object element, TouchState touch);

    boolean moveElement(Object element, TransformState transform, TouchState touch);

    void removeElement(Object element, TouchState touch);
}
