/*
 * Checks that ShareActivity shows the saved collage and sends it through each share button, and
 * that the viewer's share button hands its own image on. Before each test the media provider is
 * removed, so MediaStore inserts are only recorded by the shadow resolver, and a profile cursor is
 * installed that answers "Ann" for every column. Each click must then produce an ACTION_SEND whose
 * stream URI matches the insert count, whose text starts with the profile name and whose package
 * matches the button.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.sylatra.collage.filter.ImageSaver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);

    @Before
    public void ownerProfileAndNoMediaProvider() {
        // With no provider under "media", the test reads inserts from the shadow resolver's
        // recorded statements rather than from a provider.
        ShadowContentResolver.registerProviderInternal("media", null);
        // The cursor answers moveToFirst with true and returns "Ann" for any column index, so
        // whichever column the activity reads, the name is "Ann".
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(
                Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                new BaseCursor() {
                    public boolean moveToFirst() { return true; }
                    public int getColumnIndex(String column) { return 0; }
                    public String getString(int column) { return "Ann"; }
                    public void close() { }
                });
    }

    @Test
    public void showsTheSavedCollageAndEachButtonSharesIt() throws Exception {
        // currentPath is set to the same name that is saved next, so the activity resolves its
        // image to dir/Collage_1.PNG.
        EffectConstants.currentPath = "Collage_1";
        assertTrue(ImageSaver.saveBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), 30, 20, "Collage_1"));
        EffectConstants.defaultMode = 2;
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(new File(dir, "Collage_1.PNG"), share.imageFile);
        ImageView shown = share.findViewById(R.id.imgshare);
        // Polls up to 100 times at 20 ms, about 2 s, running the main looper each round so a
        // posted result reaches the view; width 30 and then height 20 tell the saved 30x20 bitmap
        // apart from anything shown earlier.
        for (int i = 0; i < 100 && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() != 30; i++) {
            Thread.sleep(20); // the image loader decodes on its own thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());

        int[] buttons = {R.id.insta, R.id.fb, R.id.whatsapp, R.id.shareall};
        // Matched by index with the buttons above; null for the last one means its intent must
        // name no package.
        String[] packages = {"com.instagram.android", "com.facebook.orca", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The last recorded insert belongs to the click just made, and it must store the
            // shared file's absolute path.
            List<ShadowContentResolver.InsertStatement> rows = shadowOf(share.getContentResolver()).getInsertStatements();
            assertEquals(share.imageFile.getAbsolutePath(),
                    rows.get(rows.size() - 1).getContentValues().getAsString(MediaStore.Images.ImageColumns.DATA));
            // Each click inserts once, so the returned row ids are expected to count 1, 2, 3, 4
            // across the four buttons.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1),
                    sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Edited By: Ann"));
            assertEquals(packages[i], sent.getPackage());
        }
    }

    @Test
    public void sharesTheImageBeingViewed() {
        File viewed = new File(dir, "old.PNG");
        ImageSaver.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 8, 8, "old");
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent().putExtra("imgPath", viewed.getAbsolutePath())).setup().get();
        viewer.findViewById(R.id.btn_share).performClick();
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // The share screen must take the file from the forwarded intent rather than from
        // currentPath.
        assertEquals(viewed, Robolectric.buildActivity(ShareActivity.class, next).setup().get().imageFile);
    }
}
