/*
 * Tests the photo picker against an in-memory media store. A content provider under the media
 * authority serves rows from an SQLite table, a plain activity starts the picker for a result, and
 * the picker is built from the intent it started. The tests check folder grouping and ordering,
 * switching folders, the path returned for a tapped photo, and cancel on back.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /** The device's media store: three photos in two folders. */
    public static class Media extends ContentProvider {
        /**
         * In-memory database made in onCreate; it lives only as long as this provider.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_data, bucket_display_name, bucket_id, datetaken)");
            // Two rows are in folder camera (id 1), taken at 10 and 30, and one is in Pets (id 2),
            // taken at 50. Sorting by date and sorting by folder name therefore give different
            // orders.
            db.execSQL("insert into images values ('/sdcard/Pets/cat.jpg', 'Pets', 2, 50),"
                    + " ('/sdcard/DCIM/old.jpg', 'camera', 1, 10), ('/sdcard/DCIM/new.jpg', 'camera', 1, 30)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every URI reads the one table, passing the picker's columns, filter and sort order
            // straight to SQLite.
            return db.query("images", columns, selection, args, null, null, order);
        }

        /**
         * The picker needs no writes or type lookups, so these do nothing.
         */
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Activity editor;
    GalleryActivity picker;

    @Before
    public void openPicker() {
        // Registers the provider under the media authority so the picker's media store queries
        // reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        editor = Robolectric.setupActivity(Activity.class);
        // Request code 100; the picker is then built from the intent the editor actually sent.
        editor.startActivityForResult(new Intent(editor, GalleryActivity.class), 100);
        picker = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void tappingAPhotoOfAnotherFolderReturnsItsPath() {
        ListView folders = (ListView) picker.findViewById(R.id.listFolders);
        GridView photos = (GridView) picker.findViewById(R.id.gridPhotos);
        // Folders by name whatever the case, the first one open: only its photos, newest first.
        assertEquals("camera", ((NamedEntry) folders.getAdapter().getItem(0)).name);
        // new.jpg, taken at 30, precedes old.jpg, taken at 10.
        assertEquals(Arrays.asList("/sdcard/DCIM/new.jpg", "/sdcard/DCIM/old.jpg"),
                ((ImageAdapter) photos.getAdapter()).items);

        shadowOf(folders).performItemClick(1);
        assertEquals(Arrays.asList("/sdcard/Pets/cat.jpg"), ((ImageAdapter) photos.getAdapter()).items);
        // Tapping the only photo of the second folder is expected to close the picker with that
        // photo's path.
        shadowOf(photos).performItemClick(0);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/sdcard/Pets/cat.jpg", shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void backCancels() {
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
