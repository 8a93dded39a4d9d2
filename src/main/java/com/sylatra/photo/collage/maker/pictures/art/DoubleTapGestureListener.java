/*
 * Turns a double tap into calls on the TouchHandler's ElementActions: find the item under the
 * current touch, remember it as selected, then report the double tap on it.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchHandler handler;

    DoubleTapGestureListener(TouchHandler touchHandler) {
        this.handler = touchHandler;
    }

    public boolean onDoubleTap(MotionEvent motionEvent) {
        // The item is located from the handler's touchState rather than from this event's
        // coordinates.
        this.handler.selectedElement = this.handler.elementActions.itemAt(this.handler.touchState);
        this.handler.elementActions.onItemDoubleTapped(this.handler.selectedElement, this.handler.touchState);
        // Returning true marks the double tap as consumed.
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
    }
}
