/*
 * Checks the centre table of FramePointsProvider. It must hold 15 frames, each with as many
 * centres as slot polygons. Each centre must lie inside its own polygon and no other, with
 * polygons rasterised into a 600 by 600 region. An id outside the table gives null.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Path;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramePointsProviderTest {
    // A slot's "+" sits at its centre: the centre must fall in that slot's polygon and in no other.
    @Test
    public void eachSlotCentreFallsInItsOwnSlotOnly() {
        FramePointsProvider provider = new FramePointsProvider();
        assertEquals(15, FramePointsProvider.frameIds.length);
        for (int id : FramePointsProvider.frameIds) {
            float[][] centers = provider.getCenters(id);
            float[][][] paths = FramePointsProvider.getPaths(id);
            assertEquals(paths.length, centers.length);
            for (int k = 0; k < centers.length; k++) {
                for (int j = 0; j < paths.length; j++) {
                    Path path = new Path();
                    path.moveTo(paths[j][0][0], paths[j][0][1]);
                    for (float[] p : paths[j]) path.lineTo(p[0], p[1]);
                    Region region = new Region();
                    region.setPath(path, new Region(0, 0, 600, 600));
                    // Centres are truncated to whole pixels before the lookup, and any part of a
                    // polygon beyond 600 px is clipped away by the region.
                    assertEquals(j == k, region.contains((int) centers[k][0], (int) centers[k][1]));
                }
            }
        }
        assertNull(provider.getCenters(R.drawable.palette));
    }
}
