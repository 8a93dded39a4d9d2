/*
 * Robolectric starts the Application class named in the manifest before the test. This checks that
 * the class is CollageApplication and that starting it has already initialised the Universal Image
 * Loader singleton.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageApplicationTest {
    @Test
    public void theManifestsApplicationStartsTheImageLoader() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CollageApplication);
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
