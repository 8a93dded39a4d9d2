package com.sylatra.photo.collage.maker.pictures.art;

/**
 * What TouchHandler asks of a view: the item under the touch, its transform, selecting, moving and double-tapping it.
 */
public interface ElementActions {
    /**
     * Elements are plain Object, so callers and implementations must agree on the concrete item
     * type.
     */
    Object itemAt(TouchState touch);

    void getItemTransform(Object element, TransformState transform);

    void onItemDoubleTapped(Object element, TouchState touch);

    boolean setItemTransform(Object element, TransformState transform, TouchState touch);

    void selectItem(Object element, TouchState touch);
}
