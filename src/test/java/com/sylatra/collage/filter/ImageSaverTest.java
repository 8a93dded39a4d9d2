/*
 * Makes a plain file named appName inside dcim under external storage, so a folder of that name
 * cannot be made there, and checks that saveBitmap then reports failure by returning false.
 */
package com.sylatra.collage.filter;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.os.Environment;

import com.sylatra.photo.collage.maker.pictures.art.EffectConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
    @Test
    public void saysSoWhenTheFolderCannotBeMade() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "dcim");
        dcim.mkdirs();
        // createNewFile only creates the file if nothing of that name exists yet.
        new File(dcim, EffectConstants.appName).createNewFile();
        assertFalse(ImageSaver.saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 4, 4, "x"));
    }
}
