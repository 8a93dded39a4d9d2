/*
 * Holds a snapshot of a multi-touch gesture: setState copies each pointer's coordinates, pressure
 * and id and derives center, average pressure and spans from the first two pointers. Diagonal,
 * radius and angle are computed lazily on first request and cached behind validity flags that
 * setState clears, so each snapshot computes them at most once. copyFrom duplicates another
 * snapshot, cache flags included.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public class TouchState {

    /**
     * Capacity is 20 pointers, so setState and copyFrom need pointerCount of at most 20 or the
     * copy loops run past the arrays.
     */
    private float[] xs = new float[20];
    private float[] ys = new float[20];
    private float[] pressures = new float[20];
    private int[] ids = new int[20];
    private int pointerCount;

    private float avgPressure;
    private float centerX;
    private float centerY;
    private float spanX;
    private float spanY;
    private float diagonalSquared;
    private float radius;
    private float angle;
    private boolean down;
    private int pointerMode;
    long timeStamp;

    private boolean twoPointers;
    private boolean radiusValid;
    private boolean diagonalValid;
    private boolean angleValid;

    final void setState(int pointerCount, float[] xs, float[] ys, float[] pressures, int[] ids,
            int pointerMode, boolean down, long timeStamp) {

        this.timeStamp = timeStamp;

        this.pointerMode = pointerMode;
        this.pointerCount = pointerCount;

        // Only the first pointerCount entries are copied; later slots keep values from earlier
        // snapshots.
        for (int i = 0; i < pointerCount; i++) {
            this.xs[i] = xs[i];
            this.ys[i] = ys[i];
            this.pressures[i] = pressures[i];
            this.ids[i] = ids[i];
        }

        this.down = down;
        // With one pointer the center is that pointer and the spans are zero; even with zero
        // pointers xs[0], ys[0] and pressures[0] are read, so the passed arrays need at least one
        // element.
        this.twoPointers = pointerCount >= 2;

        if (twoPointers) {
            // Only pointers 0 and 1 are used even when more are down; e.g. (100,200) and (300,260)
            // give center (200,230), spanX 200 and spanY 60.
            this.centerX = (xs[0] + xs[1]) * 0.5f;
            this.centerY = (ys[0] + ys[1]) * 0.5f;
            this.avgPressure = (pressures[0] + pressures[1]) * 0.5f;
            this.spanX = Math.abs(xs[1] - xs[0]);
            this.spanY = Math.abs(ys[1] - ys[0]);
        } else {
            this.centerX = xs[0];
            this.centerY = ys[0];
            this.avgPressure = pressures[0];
            this.spanY = 0;
            this.spanX = 0;
        }

        // Clearing the flags makes the lazy getters recompute from the new positions instead of
        // returning the previous snapshot's values.
        this.angleValid = false;
        this.radiusValid = false;
        this.diagonalValid = false;
    }

    /**
     * Copying the cached values together with their flags lets the copy skip recomputing what the
     * source already worked out.
     */
    public void copyFrom(TouchState src) {
        this.pointerCount = src.pointerCount;
        for (int i = 0; i < this.pointerCount; ++i) {
            this.xs[i] = src.xs[i];
            this.ys[i] = src.ys[i];
            this.pressures[i] = src.pressures[i];
            this.ids[i] = src.ids[i];
        }
        this.centerX = src.centerX;
        this.centerY = src.centerY;
        this.avgPressure = src.avgPressure;
        this.spanX = src.spanX;
        this.spanY = src.spanY;
        this.diagonalSquared = src.diagonalSquared;
        this.radius = src.radius;
        this.angle = src.angle;
        this.down = src.down;
        this.pointerMode = src.pointerMode;
        this.timeStamp = src.timeStamp;
        this.twoPointers = src.twoPointers;

        this.radiusValid = src.radiusValid;
        this.diagonalValid = src.diagonalValid;
        this.angleValid = src.angleValid;
    }

    public boolean hasTwoPointers() {
        return twoPointers;
    }

    public float getSpanX() {
        return twoPointers ? spanX : 0;
    }

    public float getSpanY() {
        return twoPointers ? spanY : 0;
    }

    /**
     * Bit-by-bit integer square root giving floor(sqrt(n)) for non-negative n: each of the 16
     * result bits is tried from 0x8000 down, and p equals (a + c)^2 - a^2, so subtracting it keeps
     * n as the remainder; e.g. n = 6400 returns 80.
     */
    private int integerSqrt(int n) {
        int b = 15;
        int p;

        int a = 0;

        int c = 0x8000;
        while (c > 0) {
            p = ((a << 1) + c << b);
            b--;
            if (n >= p) {
                a += c;
                n -= p;
            }
            c = c >> 1;
        }

        return a;
    }

    /** x^2 + y^2 */
    public float getDiagonalSquared() {
        if (!diagonalValid) {
            diagonalSquared = twoPointers ? spanX * spanX + spanY * spanY : 0;
            diagonalValid = true;
        }
        return diagonalSquared;
    }

    /** sqrt(x^2 + y^2), but never less than the larger of the two spans. */
    public float getRadius() {
        if (!radiusValid) {
            if (twoPointers) {
                float diagonal = getDiagonalSquared();
                // The squared diagonal is scaled by 256 before the integer root and the root
                // divided by 16, keeping four fractional bits; e.g. spans 3 and 4 give 25 * 256 =
                // 6400, root 80, 80 / 16 = 5.0.
                radius = (diagonal != 0) ? (float) integerSqrt((int) (diagonal * 256)) / 16 : 0;

                // The fixed-point root truncates, so it can land a fraction below a span; these
                // two checks are what hold the lower bound.
                if (radius < spanX) {
                    radius = spanX;
                }
                if (radius < spanY) {
                    radius = spanY;
                }
            } else {
                radius = 0;
            }
            radiusValid = true;
        }
        return radius;
    }

    public float getAngle() {
        if (!angleValid) {
            if (twoPointers) {
                // Angle in radians of the vector from pointer 0 to pointer 1, between -pi and pi;
                // e.g. pointer 1 straight below pointer 0 in screen coordinates, where y grows
                // downward, gives +pi/2.
                angle = (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]);
            } else {
                angle = 0;
            }
            angleValid = true;
        }
        return angle;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public float getCenterX() {
        return centerX;
    }

    /**
     * Returns the internal array itself, of length 20; only the first getPointerCount() entries
     * belong to the current snapshot, the same holds for getYs and getPressures.
     */
    public float[] getXs() {
        return xs;
    }

    public float getCenterY() {
        return centerY;
    }

    public float[] getYs() {
        return ys;
    }

    public float[] getPressures() {
        return pressures;
    }

    public boolean isDown() {
        return down;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

}
