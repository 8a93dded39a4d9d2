/*
 * Checks the collage frame table. For each id in CollageFrames.frameIds, the "+" points and the
 * slot polygons must come in equal numbers. Each point, truncated to whole pixels, must lie inside
 * its own polygon and outside every other one. An id outside the table, such as the palette
 * drawable, gives null points.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageFramesTest {
    // Every frame of the picker has a "+" per slot, and the "+" of slot i falls in slot i's polygon and no other.
    @Test
    public void eachSlotCentreFallsInItsOwnSlotOnly() {
        CollageFrames frames = new CollageFrames();
        for (int frame : CollageFrames.frameIds) {
            float[][] points = frames.pointsForDrawable(frame);
            float[][][] polygons = CollageFrames.polygonsForDrawable(frame);
            assertEquals(polygons.length, points.length);
            for (int i = 0; i < points.length; i++) {
                for (int j = 0; j < polygons.length; j++) {
                    // The message names the frame and the point/polygon pair. The expected flag is
                    // true only where i equals j, so both a polygon overlapping its neighbour and
                    // a point placed in the wrong slot fail here.
                    assertEquals(frame + " slot " + i + " in " + j, i == j,
                            region(polygons[j]).contains((int) points[i][0], (int) points[i][1]));
                }
            }
        }
        assertNull(frames.pointsForDrawable(R.drawable.palette));
    }

    private static Region region(float[][] polygon) {
        Path path = new Path();
        path.moveTo(polygon[0][0], polygon[0][1]);
        for (float[] p : polygon) {
            path.lineTo(p[0], p[1]);
        }
        Region region = new Region();
        // Clipping to 0..600 drops any part of a polygon beyond 600 px, so a point out there would
        // count as outside every slot.
        region.setPath(path, new Region(0, 0, 600, 600));
        return region;
    }
}
