/*
 * Turns raw touch events into moving, scaling and rotating one picked item. onTouchEvent copies up
 * to 20 pointers into reused arrays, swaps the two TouchState objects so the previous event stays
 * readable, and calls update. update runs a three-mode machine: nothing, drag with one pointer,
 * pinch with two. On each mode change, sudden jump or settle period, anchor stores the item's
 * transform as ratios to the current fingers; later events multiply those ratios by the new finger
 * geometry and hand the result back through ElementActions. Every event also reaches a
 * GestureDetector for double taps.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Multi-touch controller: picks the item under the finger through its ElementActions and drags,
 * pinch-zooms and rotates it; a double tap goes to DoubleTapGestureListener.
 */
public class TouchHandler {
    /**
     * Event times come from getEventTime, so this is 20 ms. For that long after the pointer count
     * changes, events only re-anchor, so a second finger landing does not make the item leap.
     */
    private static final long SETTLE_TIME = 20;
    /**
     * In pinch mode, a jump of more than 30 px in the centre between the fingers in one event
     * re-anchors instead of moving the item.
     */
    private static final float MAX_POS_JUMP = 30.0f;
    /**
     * Half the span change is compared, so a span change of more than 80 px in one event
     * re-anchors.
     */
    private static final float MAX_SPAN_JUMP = 40.0f;
    /**
     * Floors the width and height at 30 and the diameter at 30 × 0.71 ≈ 21.3, so the divisions in
     * anchor never use a tiny or zero span.
     */
    private static final float MIN_SEPARATION = 30.0f;
    private static final int MODE_NOTHING = 0, MODE_DRAG = 1, MODE_PINCH = 2;

    final ElementActions elementActions;
    TouchState touchState = new TouchState();
    private TouchState previousState = new TouchState();
    /**
     * Null while no gesture holds an item; set from itemAt on a down that finds one.
     */
    Object selectedElement;
    private final TransformState transform = new TransformState();
    private final GestureDetector gestureDetector;
    private int mode = MODE_NOTHING;
    private long settleEndTime;
    private float currentX, currentY, currentDiameter, currentWidth, currentHeight, currentAngle;
    /**
     * Each start value is a ratio such that start × current gives back the item's transform at the
     * moment of anchoring. For example, scale 2 anchored at diameter 100 stores 0.02, and diameter
     * 150 then gives scale 3.
     */
    private float startX, startY, startScaleOverDiameter, startScaleXOverWidth, startScaleYOverHeight, startAngle;
    private final float[] xs = new float[20], ys = new float[20], pressures = new float[20];
    private final int[] ids = new int[20];

    public TouchHandler(ElementActions elementActions) {
        this.elementActions = elementActions;
        this.gestureDetector = new GestureDetector(new DoubleTapGestureListener(this));
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Pointers past the 20th are dropped to fit the fixed arrays.
        int count = Math.min(event.getPointerCount(), 20);
        for (int i = 0; i < count; i++) {
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
            pressures[i] = event.getPressure(i);
            ids[i] = event.getPointerId(i);
        }
        int action = event.getActionMasked();
        // Up, pointer-up and cancel all count as not down.
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP
                && action != MotionEvent.ACTION_CANCEL;
        // Swapping reuses both objects and leaves the last event in previousState for the jump
        // test in update.
        TouchState swap = previousState;
        previousState = touchState;
        touchState = swap;
        touchState.setState(count, xs, ys, pressures, ids, event.getAction(), down, event.getEventTime());
        update();
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void update() {
        long time = touchState.getTimeStamp();
        if (mode == MODE_NOTHING) {
            if (touchState.isDown()) {
                // If nothing is under the finger, the mode stays nothing, and later down events
                // try again.
                selectedElement = elementActions.itemAt(touchState);
                if (selectedElement != null) {
                    mode = MODE_DRAG;
                    elementActions.selectItem(selectedElement, touchState);
                    anchor();
                    // Setting the end to now means the very next event is already applied; there
                    // is no settle on a first touch.
                    settleEndTime = time;
                }
            }
        } else if (!touchState.isDown()) {
            mode = MODE_NOTHING;
            // Passing null tells ElementActions that the gesture has ended.
            elementActions.selectItem(selectedElement = null, touchState);
        } else if ((mode == MODE_PINCH) != touchState.hasTwoPointers()) {
            // Fires when the pointer count crosses between one and two, in either direction.
            mode = touchState.hasTwoPointers() ? MODE_PINCH : MODE_DRAG;
            anchor();
            settleEndTime = time + SETTLE_TIME;
        } else if (mode == MODE_PINCH && (Math.abs(touchState.getCenterX() - previousState.getCenterX()) > MAX_POS_JUMP
                || Math.abs(touchState.getCenterY() - previousState.getCenterY()) > MAX_POS_JUMP
                || Math.abs(touchState.getSpanX() - previousState.getSpanX()) * 0.5f > MAX_SPAN_JUMP
                || Math.abs(touchState.getSpanY() - previousState.getSpanY()) * 0.5f > MAX_SPAN_JUMP)) {
            anchor();
            settleEndTime = time + SETTLE_TIME;
        } else if (time < settleEndTime) {
            anchor();
        } else {
            // x keeps the anchored point under the fingers. An item at x 100 with scale 2 and the
            // finger at 140 anchors startX at 20; if the finger moves to 160, x becomes 160 − 20 ×
            // 2 = 120.
            float scale = transform.getScale();
            readPointers();
            transform.setTransformSimple(currentX - startX * scale, currentY - startY * scale,
                    startScaleOverDiameter * currentDiameter, startScaleXOverWidth * currentWidth,
                    startScaleYOverHeight * currentHeight, startAngle + currentAngle);
            elementActions.setItemTransform(selectedElement, transform, touchState);
        }
    }

    /** Takes the item's present place as the start of the gesture. */
    private void anchor() {
        // Reads the item's present transform into the shared transform object before the ratios
        // are taken.
        elementActions.getItemTransform(selectedElement, transform);
        float scale = transform.getScale();
        readPointers();
        startX = (currentX - transform.x) / scale;
        startY = (currentY - transform.y) / scale;
        startScaleOverDiameter = transform.scale / currentDiameter;
        startScaleXOverWidth = transform.scaleX / currentWidth;
        startScaleYOverHeight = transform.scaleY / currentHeight;
        startAngle = transform.angle - currentAngle;
    }

    private void readPointers() {
        currentX = touchState.getCenterX();
        currentY = touchState.getCenterY();
        // When the item does not take scale, angle or x/y scale, the value falls to its floor or
        // 0. It then matches at anchor and at update, so the ratio leaves that part of the
        // transform unchanged.
        currentDiameter = Math.max(MIN_SEPARATION * 0.71f, transform.updateScale ? touchState.getRadius() : 0);
        currentWidth = Math.max(MIN_SEPARATION, transform.updateScaleXY ? touchState.getSpanX() : 0);
        currentHeight = Math.max(MIN_SEPARATION, transform.updateScaleXY ? touchState.getSpanY() : 0);
        currentAngle = transform.updateAngle ? touchState.getAngle() : 0;
    }
}
