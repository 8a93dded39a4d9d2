/*
 * Checks the saved-images grid against real files that ImageSaver writes into the app's dcim
 * folder. The first test seeds two PNGs with fixed modification times plus two non-image entries,
 * expects only the two images newest first, then opens the newest in the viewer, confirms delete
 * and expects the grid to shrink on resume. The second test covers the empty case: the warning
 * text shows and the grid is gone until a save and a restart, and the warning shows again when the
 * folder path cannot be listed.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.sylatra.collage.filter.ImageSaver;
import com.sylatra.collage.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesActivityTest {
    private final File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);

    /**
     * Writes an 8x8 bitmap under the given name, then stamps its modification time so list order
     * depends on the given time, not on save speed; returns the dir/name.PNG file that ImageSaver
     * is expected to produce.
     */
    private File save(String name, long time) {
        ImageSaver.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 8, 8, name);
        File file = new File(dir, name + ".PNG");
        file.setLastModified(time);
        return file;
    }

    @Test
    public void listsOnlyImagesNewestFirstAndViewDeleteRemovesOne() throws Exception {
        // The times are in milliseconds, and 1500000000000 is later than 1000000000000, so "newer"
        // must come first in the grid.
        File older = save("older", 1000000000000L), newer = save("newer", 1500000000000L);
        // A text file and a directory named like a PNG must both be left out, which is why the
        // expected count is 2, not 4.
        new File(dir, "note.txt").createNewFile();
        new File(dir, "temp.png").mkdirs();
        ActivityController<SavedImagesActivity> list = Robolectric.buildActivity(SavedImagesActivity.class).setup();
        GridView grid = list.get().findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(0)).path);
        assertEquals(older.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(1)).path);

        // Position 0 is the newest image, so the started intent must carry its path as "imgPath".
        grid.performItemClick(null, 0, 0);
        Intent view = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(newer.getAbsolutePath(), view.getStringExtra("imgPath"));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, view).setup().get();
        viewer.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes).performClick();
        assertFalse(newer.exists());
        assertTrue(viewer.isFinishing());

        // The grid is only expected to drop the deleted file if the list reloads on resume.
        list.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(older.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(0)).path);
    }

    @Test
    public void noCreationsShowsTheWarningUntilOneIsSaved() throws Exception {
        ActivityController<SavedImagesActivity> list = Robolectric.buildActivity(SavedImagesActivity.class).setup();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.textWarn).getVisibility());
        GridView grid = list.get().findViewById(R.id.gridView);
        assertEquals(View.GONE, grid.getVisibility());
        File first = save("first", 1000000000000L);
        // A full stop and restart cycle must also pick up a file saved while the screen was
        // showing the warning.
        list.pause().stop().restart().resume();
        assertEquals(View.GONE, list.get().findViewById(R.id.textWarn).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(first.getAbsolutePath(), ((ImageItem) grid.getAdapter().getItem(0)).path);

        first.delete();
        dir.delete();
        dir.createNewFile(); // the folder is there but cannot be listed (root reads any folder)
        SavedImagesActivity unlisted = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(View.VISIBLE, unlisted.findViewById(R.id.textWarn).getVisibility());
    }
}
