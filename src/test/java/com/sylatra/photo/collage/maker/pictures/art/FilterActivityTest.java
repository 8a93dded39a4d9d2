/*
 * Runs the filter screen end to end on a tiny two-colour photo. The photo is written as a PNG and
 * the screen is opened on its path. The test waits for every effect thumbnail to finish, picks the
 * Invert cell, confirms with the done button and checks the saved file the screen returns.
 * Background work is awaited by polling the main looper.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    private static final int RED = 0xFFC83214, BLUE = 0xFF3C64A0;

    /**
     * Idles the main looper and sleeps 10 ms per round, for at most 1000 rounds (about 10 s). It
     * then asserts the condition, so a timeout fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, done.call());
    }

    @Test
    public void pickedEffectIsSavedAndReturnedAsSavepath() throws Exception {
        Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        // Writes a 1 by 2 blue column at x 19, y 8..9, the bottom-right corner of the red photo.
        photo.setPixels(new int[] { BLUE, BLUE }, 0, 1, 19, 8, 1, 2);
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(input);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("inputpath", input.getPath())).setup().get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrlView)).getChildAt(0);
        // 68 effect cells are expected; the wait below ends only once all of them have hidden
        // their progress bars.
        assertEquals(68, strip.getChildCount());
        waitFor(() -> {
            for (int i = 0; i < strip.getChildCount(); i++)
                if (strip.getChildAt(i).findViewById(R.id.progressBar1).getVisibility() != View.GONE) return false;
            return true;
        });
        ImageButton invert = (ImageButton) activity.findViewById(8); // the cells' ids are their places: 8 = Invert
        // Inverting red C8,32,14 gives 37,CD,EB, which the Invert thumbnail must show at its
        // middle.
        assertEquals(0xFF37CDEB, ((BitmapDrawable) invert.getDrawable()).getBitmap().getPixel(50, 50));

        invert.performClick();
        waitFor(() -> activity.effectsView.getResultBitmap().getPixel(0, 0) == 0xFF37CDEB);
        ((ViewGroup) activity.findViewById(R.id.filterview).getParent()).getChildAt(0).performClick(); // done
        // The screen finishing marks the end of its save.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("savepath"));
        assertEquals(20, saved.getWidth());
        assertEquals(10, saved.getHeight());
        assertEquals(0xFF37CDEB, saved.getPixel(0, 0));
        // Blue 3C,64,A0 inverts to C3,9B,5F, so both colours and the 20 by 10 size must survive
        // the save.
        assertEquals(0xFFC39B5F, saved.getPixel(19, 9));
    }
}
