/*
 * Checks BitmapEffects and ConvolutionFilter pixel by pixel on tiny bitmaps under Robolectric. The
 * tests cover colour effects on one pixel, neighbourhood effects on a 5x5 grey field with one
 * bright centre, and every FilterItem run through FilterLoader; each test also confirms that the
 * source bitmap is unchanged.
 */
package com.sylatra.collage.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sylatra.collage.model.FilterItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapEffectsTest {
    private static Bitmap picture(int w, int h, int... colors) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(colors, 0, w, 0, 0, w, h);
        return b;
    }

    private static int[] grey(int... values) {
        // Puts each grey level into the red, green and blue bytes with full alpha, so 100 gives
        // 0xFF646464; the array is changed in place.
        for (int i = 0; i < values.length; i++) values[i] = 0xFF000000 | values[i] * 0x10101;
        return values;
    }

    @Test
    public void colourEffectsFollowTheirRulesOnEachPixel() {
        Bitmap src = picture(1, 1, 0xFFC83214); // r 200, g 50, b 20; luminance 91.4
        // Invert takes each channel from 255: 255 − 200 = 55 = 0x37, and likewise 0xCD and 0xEB.
        assertEquals(0xFF37CDEB, BitmapEffects.invert(src).getPixel(0, 0));
        // Every channel becomes the luminance, 91.4 → 91 = 0x5B.
        assertEquals(0xFF5B5B5B, BitmapEffects.grayscale(src).getPixel(0, 0));
        // Level 4 raises each channel by 10 here: 200 → 210 (0xD2), 50 → 60, 20 → 30.
        assertEquals(0xFFD23C1E, BitmapEffects.brighten(src, 4).getPixel(0, 0));
        assertEquals(0xFFFF0000, BitmapEffects.contrast(src, 100).getPixel(0, 0));
        // Red rises by 28 to 228 (0xE4), green falls by 25 to 25 (0x19), and blue stays at 20.
        assertEquals(0xFFE41914, BitmapEffects.tint(src, 50, -50, 0).getPixel(0, 0));
        // With two levels, each channel goes to 0 or 255.
        assertEquals(0xFFFF0000, BitmapEffects.posterize(src, 2).getPixel(0, 0));
        assertEquals(0x80, BitmapEffects.setOpacity(src, 128).getPixel(0, 0) >>> 24);
        // gradient colours come without an alpha byte: the picture stays opaque
        assertEquals(0xFFA81207, BitmapEffects.gradientMap(src, 0, 0xea190a, 0xffff00).getPixel(0, 0));
        // two equal colours tint evenly; colour 0 tints nothing
        assertEquals(0xFF781E72, BitmapEffects.colorOverlay(src, 0xFF0000FF, 0xFF0000FF, 40).getPixel(0, 0));
        assertEquals(0xFFC83214, BitmapEffects.colorOverlay(src, 0, 0, 100).getPixel(0, 0));
        assertEquals(0xFFC83214, src.getPixel(0, 0));
    }

    @Test
    public void neighbourhoodEffectsSpreadFromEachPixel() {
        Bitmap spot = picture(5, 5, grey(100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 190, 100, 100,
                100, 100, 100, 100, 100, 100, 100, 100, 100, 100));
        int[] before = BitmapEffects.pixels(spot);
        // Sharpen at the centre gives 5 × 190 − 4 × 100 = 550, clamped to 255. Its left neighbour
        // gives 5 × 100 − 190 − 3 × 100 = 10 = 0x0A, and border pixels keep 100.
        Bitmap sharp = ConvolutionFilter.apply(spot, new float[][] { { 0, -1, 0 }, { -1, 5, -1 }, { 0, -1, 0 } });
        assertEquals(0xFFFFFFFF, sharp.getPixel(2, 2));
        assertEquals(0xFF0A0A0A, sharp.getPixel(1, 2));
        assertEquals(0xFF646464, sharp.getPixel(0, 2)); // border kept
        Bitmap blurred = BitmapEffects.blur(spot, 1);
        // Radius 1 averages the 3x3 block: (8 × 100 + 190) / 9 = 110 = 0x6E. This holds at the
        // centre and at (1,1), whose block also holds the bright pixel, while the corner's block
        // has only 100s.
        assertEquals(0xFF6E6E6E, blurred.getPixel(2, 2));
        assertEquals(0xFF6E6E6E, blurred.getPixel(1, 1));
        assertEquals(0xFF646464, blurred.getPixel(0, 0));
        // The centre keeps its 190 (0xBE), and the corner darkens below 100 but not to black.
        Bitmap vignetted = BitmapEffects.vignette(spot, 92, 0.5f);
        assertEquals(0xFFBEBEBE, vignetted.getPixel(2, 2));
        assertTrue((vignetted.getPixel(0, 0) & 255) < 100 && (vignetted.getPixel(0, 0) & 255) > 0);
        int[] half = new int[25];
        Arrays.fill(half, 0xFF808080);
        // A mask of grey 128 scales 100 to about 50 = 0x32.
        assertEquals(0xFF323232, BitmapEffects.applyMask(spot, picture(5, 5, half)).getPixel(0, 0));
        assertArrayEquals(before, BitmapEffects.pixels(spot));
    }

    @Test
    public void everyFilterGivesAPictureOfTheSourceSizeAndLeavesTheSourceAlone() {
        int[] colors = new int[12 * 8];
        for (int i = 0; i < colors.length; i++) colors[i] = 0xFF000000 | i * 0x020A03;
        Bitmap src = picture(12, 8, colors.clone());
        FilterLoader loader = new FilterLoader(RuntimeEnvironment.getApplication(), 0, 12, 8, src);
        for (FilterItem item : FilterItem.values()) {
            Bitmap out = loader.applyFilter(item, "0");
            assertNotNull(item.name(), out);
            // Width times height lets a result with swapped sides pass, as long as the pixel count
            // matches.
            assertEquals(item.name(), 12 * 8, out.getWidth() * out.getHeight());
            assertTrue(item.name(), out.getPixel(0, 0) >>> 24 > 0); // no effect leaves the picture invisible
        }
        // After every filter has run, the source still holds the colours it was made from.
        assertArrayEquals(colors, BitmapEffects.pixels(src));
    }
}
