/*
 * Drives the fifth collage editor end to end under Robolectric. Setup runs AsyncTask work inline,
 * taps the picker's first template and starts the editor with the intent that tap produced, so
 * every test begins on the two-slot frame. Tests feed synthetic MotionEvents to the collage view,
 * answer the editor's startActivityForResult requests by hand and click panel and dialog views.
 * They then read pixels from an offscreen render or inspect the view's items. The helpers share
 * one event clock, and the pixel checks use the screen coordinates the class comment gives, so
 * they hold only for that screen size and frame.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Editor 5 opened from its template picker on the first frame (two columns). The 320x470 screen shows the
 * 600x600 frame at 320x320 from y 75: slot 1 is x 0..160 (centre 80,235), slot 2 x 160..320 (centre 240,235).
 */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity5Test {
    /**
     * Second pointer going down: ACTION_POINTER_DOWN is 5, and pointer index 1 shifted by
     * ACTION_POINTER_INDEX_SHIFT (8) adds 256, giving 261, which MotionEvent reads as index 1 of
     * the event's pointers.
     */
    static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    ActivityController<CollageEditorActivity5> controller;
    CollageEditorActivity5 editor;
    CollageView3 view;
    /**
     * Event clock in milliseconds for every synthetic MotionEvent. touch adds 50 per event, so
     * times always rise, and extra jumps keep separate gestures from being read as one double tap.
     */
    long time;

    @Before
    public void pickTheFirstTemplate() {
        // Runs AsyncTask background work on the calling thread, so image loads the editor starts
        // finish by the time the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TemplateSelectActivity3 picker = Robolectric.buildActivity(TemplateSelectActivity3.class).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView_template1);
        // The first template grid holds 15 frames, and position 0 is the one every test starts
        // from.
        assertEquals(15, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditorActivity5.class.getName(), intent.getComponent().getClassName());
        // These are the two extras the editor is started with: type 339, and the frame's drawable
        // id taken from the first entry of the first id table.
        assertEquals(339, intent.getIntExtra("type", 0));
        assertEquals(DrawableIds.firstDrawableIds[0], intent.getIntExtra("frame", 0));
        // Empties the picker's queue of started activities, so later checks read only the editor's
        // own shadow.
        shadowOf(picker).clearNextStartedActivities();
        // setup() drives create, start and resume and makes the window visible, so the collage
        // view has a real width and height before render() sizes a bitmap from it.
        controller = Robolectric.buildActivity(CollageEditorActivity5.class, intent).setup();
        editor = controller.get();
        view = editor.collageView;
        render();
    }

    Bitmap render() {
        // Runs all pending main-looper work first, so posted loads and layout passes show up in
        // the drawing; without it the bitmap could show an earlier state.
        shadowOf(Looper.getMainLooper()).idle();
        // An ARGB_8888 bitmap starts fully transparent, so a pixel that reads 0 had nothing drawn
        // on it, which the tests use to tell that a slot is empty.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    void touch(int action, float... xy) {
        // xy holds x,y pairs, one pointer per pair with ids 0 to n-1. For example,
        // touch(POINTER_2_DOWN, 220, 255, 300, 255) builds two pointers, at (220,255) and
        // (300,255).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // With 50 ms between events, the second DOWN of doubleTap comes 100 ms after the first.
        time += 50;
        // The arguments after the coordinates are metaState, buttonState, x and y precision of 1,
        // deviceId, edgeFlags, source and flags, all 0. downTime stays 0 for every event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void doubleTap(float x, float y) {
        // The 1000 ms jump separates this double tap from any earlier tap, so only its own two
        // taps can pair up.
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void click(int id) {
        // Looks the id up in the activity's own layout, not in a dialog, so it reaches only views
        // of the editor screen.
        editor.findViewById(id).performClick();
    }

    static void clickCell(GridView grid, int position, int id) {
        // Builds a fresh cell from the adapter with no recycled view and clicks its child with the
        // given id. This works without the grid being laid out, and relies on the adapter setting
        // the listener on that child.
        grid.getAdapter().getView(position, null, grid).findViewById(id).performClick();
    }

    static File folder() {
        // The editor's output folder under external storage. Saved collages and the temp folder
        // are looked up here.
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EffectConstants.appName);
    }

    static String photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The whole bitmap takes the left colour first, and the right half is overwritten next.
        bitmap.eraseColor(left);
        int[] half = new int[150 * 300];
        java.util.Arrays.fill(half, right);
        // Writes a 150x300 block at x 150 with stride 150, so columns 0..149 keep left and
        // 150..299 take right. photo("halves", GREEN, YELLOW) is green on the left and yellow on
        // the right.
        bitmap.setPixels(half, 0, 150, 150, 0, 150, 300);
        // Files are named by the first argument, so a second call with the same name overwrites
        // the earlier PNG.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    Intent nextRequest(int requestCode, Class<?> screen) {
        // Pops the next startActivityForResult the editor made; the assertions fail if its request
        // code or target screen differs.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    void pickPhotoForSlotAt(float x, float y, String path) {
        // A tap on an empty slot's marker must start request 100 to the gallery. The reply carries
        // the chosen file under the path extra, which the editor loads into that slot.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(editor).receiveResult(nextRequest(100, GalleryActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("path", path));
    }

    @Test
    public void theEditorOpensOnTheFrameWithASlotMarkerEachAndItsStrips() {
        // Two slots; the frame-style strip has 15 children and the background strip has one child
        // per background id.
        assertEquals(2, view.getNumberOfRectInFrame());
        assertEquals(15, ((ViewGroup) editor.findViewById(R.id.containerFrame_style)).getChildCount());
        assertEquals(FramePointsProvider.backgroundIds.length, ((ViewGroup) editor.findViewById(R.id.CT212)).getChildCount());
        // The texture fills the frame's lines and leaves the slots clear.
        Bitmap screen = render();
        // x 160 is the border between the two slots, so it must show a texture. The check compares
        // it with the top-left pixel of each background resource.
        int edge = screen.getPixel(160, 235);
        assertTrue(Arrays.stream(FramePointsProvider.backgroundIds)
                .anyMatch(id -> BitmapFactory.decodeResource(editor.getResources(), id).getPixel(0, 0) == edge));
        // (100,200) lies inside slot 1, which has no photo, so it stays transparent.
        assertEquals(0, screen.getPixel(100, 200));
    }

    @Test
    public void aPickedPhotoFillsTheTappedSlotOnly() throws Exception {
        pickPhotoForSlotAt(240, 235, photo("red", Color.RED, Color.RED));
        Bitmap screen = render();
        assertEquals(Color.RED, screen.getPixel(240, 235));
        // x 110 is inside slot 1, so filling slot 2 must leave it transparent.
        assertEquals(0, screen.getPixel(110, 235));
        // The filled slot's marker is gone: a tap there no longer opens the picker.
        touch(MotionEvent.ACTION_DOWN, 240, 235);
        touch(MotionEvent.ACTION_UP, 240, 235);
        // getNextStartedActivityForResult returns null when nothing was started.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    ImageSticker onlyItem() {
        // Fails unless exactly one item is on the view, so callers know the sticker they read is
        // the slot's photo.
        assertEquals(1, view.getItems().size());
        return (ImageSticker) view.getItems().get(0);
    }

    @Test
    public void oneFingerMovesAPhotoAndTwoZoomIt() throws Exception {
        pickPhotoForSlotAt(240, 235, photo("red", Color.RED, Color.RED));
        touch(MotionEvent.ACTION_DOWN, 240, 235);
        touch(MotionEvent.ACTION_MOVE, 260, 255);
        touch(MotionEvent.ACTION_UP, 260, 255);
        // The picked photo starts centred on slot 2 at (240,235), so a drag of 20,20 puts its
        // centre at (260,255).
        assertEquals(260, onlyItem().getCenterX(), 0.01f);
        assertEquals(255, onlyItem().getCenterY(), 0.01f);

        // Keeps the pinch apart from the drag's last tap.
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 220, 255);
        // The fingers start 80 apart about x 260. The moves widen this to 120 and then 160, so the
        // scale ends at 160/80 = 2 while the midpoint, and with it the centre, stays at 260.
        touch(POINTER_2_DOWN, 220, 255, 300, 255);
        touch(MotionEvent.ACTION_MOVE, 200, 255, 320, 255);
        touch(MotionEvent.ACTION_MOVE, 180, 255, 340, 255);
        assertEquals(2, onlyItem().getScaleX(), 0.02f);
        assertEquals(260, onlyItem().getCenterX(), 0.01f);
    }

    @Test
    public void thePhotoMenuFiltersReplacesAndFlipsThePhotoInItsSlot() throws Exception {
        pickPhotoForSlotAt(240, 235, photo("red", Color.RED, Color.RED));
        // A double tap on a filled slot opens the photo menu as the latest dialog.
        doubleTap(240, 235);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.layoutFilter).performClick();
        Intent filter = nextRequest(101, FilterActivity.class);
        // The filter request carries the photo's current file as inputpath, which is also the
        // item's label.
        assertEquals(onlyItem().getLabel(), filter.getStringExtra("inputpath"));
        // The filtered image arrives under savepath and replaces the photo in place, so the slot
        // centre turns blue.
        shadowOf(editor).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("savepath", photo("blue", Color.BLUE, Color.BLUE)));
        assertEquals(Color.BLUE, render().getPixel(240, 235));

        doubleTap(240, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutreplacephoto).performClick();
        // Replace asks the gallery with request code 105, apart from the 100 used for an empty
        // slot.
        shadowOf(editor).receiveResult(nextRequest(105, GalleryActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("path", photo("halves", Color.GREEN, Color.YELLOW)));
        // The slot spans x 160..320 with its centre at 240, so x 200 shows the photo's left
        // (green) half and x 280 its right (yellow) half.
        assertEquals(Color.GREEN, render().getPixel(200, 235));
        assertEquals(Color.YELLOW, render().getPixel(280, 235));

        doubleTap(240, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.flip).performClick();
        Bitmap screen = render();
        // After the flip the halves have swapped sides. The item count of 1 shows the flipped
        // image replaced the old one rather than being added.
        assertEquals(Color.YELLOW, screen.getPixel(200, 235));
        assertEquals(Color.GREEN, screen.getPixel(280, 235));
        assertEquals(1, view.getItems().size());

        doubleTap(240, 235);
        menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.layoutcancel).performClick();
        // Cancel only dismisses the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void aNewFrameFromTheStripTakesThePhotosIntoItsSlots() throws Exception {
        pickPhotoForSlotAt(240, 235, photo("red", Color.RED, Color.RED));
        // The third frame: three columns, slot 1 is x 0..107.
        editor.findViewById(FramePointsProvider.frameIds[2]).performClick();
        // Clicking the strip entry for frameIds[2] reloads the view with three slots and also
        // hides the ISP987 panel.
        assertEquals(3, view.getNumberOfRectInFrame());
        assertEquals(View.GONE, editor.findViewById(R.id.ISP987).getVisibility());
        Bitmap screen = render();
        // The red photo moves to slot 1 of the new frame, whose centre is x 53.
        assertEquals(Color.RED, screen.getPixel(53, 235));
        // x 160 is inside slot 2 (x 107..213), which is still empty.
        assertEquals(0, screen.getPixel(160, 200));
        // A single DOWN on an empty slot is enough to start the gallery request.
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        nextRequest(100, GalleryActivity.class);

        // Slot 3 filled, then back to two columns: flip the photo that went to slot 2 (x 160..320).
        pickPhotoForSlotAt(267, 235, photo("halves", Color.GREEN, Color.YELLOW));
        // Back to two columns. The checks below show that the photo from slot 3 now sits in slot 2
        // and the red one stays in slot 1 at x 80.
        editor.findViewById(FramePointsProvider.frameIds[0]).performClick();
        doubleTap(240, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.flip).performClick();
        screen = render();
        assertEquals(Color.YELLOW, screen.getPixel(200, 235));
        assertEquals(Color.GREEN, screen.getPixel(280, 235));
        assertEquals(Color.RED, screen.getPixel(80, 235));
    }

    @Test
    public void aViewDrawsBeforeItsBitmapsAndTakesEachFrameSourcePhotoAndFrame() {
        // The slot marker bitmap is reused as the marker for each frame source below.
        Bitmap marker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_add_photo);
        // A frame source set after the slots were loaded gets its own slots.
        view.setFrameSource(FramePointsProvider.frameIds[2], marker, editor.getScreenSize());
        // The render idles the looper, after which the view reports the three slots of
        // frameIds[2].
        render();
        assertEquals(3, view.getNumberOfRectInFrame());

        // A view made outside the activity and laid out by hand at the 320x470 screen size, with
        // no bitmaps yet.
        CollageView3 fresh = new CollageView3(editor);
        fresh.layout(0, 0, 320, 470);
        fresh.setFrameSource(0, marker, editor.getScreenSize());
        Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // Drawing before any frame bitmap is loaded must not throw.
        fresh.draw(new Canvas(screen));
        Bitmap square = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        // Loading a 600x600 bitmap for frameIds[0] sets up that frame's two slots.
        fresh.loadFrame(square, FramePointsProvider.frameIds[0]);
        assertEquals(2, fresh.getNumberOfRectInFrame());
        // A tall photo is fitted between side bands; a square one after it fills the width again.
        Bitmap tall = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.BLUE);
        fresh.setFrameBitmap(tall);
        fresh.draw(new Canvas(screen));
        // With the 300x600 photo fitted to the height, x 5 falls in the clear left band.
        assertEquals(0, screen.getPixel(5, 100));
        fresh.setFrameBitmap(square);
        fresh.draw(new Canvas(screen));
        // The square bitmap fills the width again, so the same pixel is red.
        assertEquals(Color.RED, screen.getPixel(5, 100));
    }

    @Test
    public void theBackgroundTakesAPaletteColourOrATexture() {
        ((ViewGroup) editor.findViewById(R.id.CT212)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK button applies the dialog's colour, and the test expects red on the border
        // between the slots.
        assertEquals(Color.RED, render().getPixel(160, 235));
        ((ViewGroup) editor.findViewById(R.id.CT212)).getChildAt(5).performClick();
        // Texture child 5 must paint the border with the top-left pixel of background resource 5.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), FramePointsProvider.backgroundIds[5]).getPixel(0, 0), render().getPixel(160, 235));
    }

    @Test
    public void aPickedStickerGoesAboveTheFrameAndADoubleTapDeletesIt() {
        // Opens the sticker dialog; sticker_food then switches its grid to the fifth sticker
        // group.
        click(R.id.IVS);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(R.id.sticker_food).performClick();
        GridView grid = (GridView) stickers.findViewById(R.id.GS456);
        // Clicks the image in cell 1, whose view id is the sticker's drawable id; picking a
        // sticker also closes the dialog.
        clickCell(grid, 1, StickerData.fifthStickerGroup[1]);
        assertFalse(stickers.isShowing());
        // The test expects the sticker's pixel (32,32) to land at the screen centre (160,235),
        // drawn over the frame.
        int colour = BitmapFactory.decodeResource(editor.getResources(), StickerData.fifthStickerGroup[1]).getPixel(32, 32);
        assertEquals(colour, render().getPixel(160, 235));

        // A double tap on the sticker opens a confirmation, and dial_yes removes it.
        doubleTap(160, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes).performClick();
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void theQuickTextPanelAddsTheText() {
        click(R.id.LVAT1);
        // LVAT1 shows the quick-text panel TP.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TP).getVisibility());
        ((EditText) editor.findViewById(R.id.editText)).setText("Hello");
        click(R.id.buttonDone);
        // Done adds a TextSticker as the first item and shows the TSP panel.
        assertTrue(view.getItems().get(0) instanceof TextSticker);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TSP).getVisibility());
        // drawn in the text colour (color_2, unset: 0xFFF31919)
        Bitmap screen = render();
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        // More than 20 pixels in exactly that colour shows the text was drawn, not just added as
        // an item.
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> p == 0xFFF31919).count() > 20);
    }

    @Test
    public void theStyledTextDialogStylesItsTextAndAddsItAsAnItem() {
        // LVAT2 opens the styled-text dialog; its views are held in the editor fields used below.
        click(R.id.LVAT2);
        editor.textEditor.setText("Hello");
        editor.fontButton.performClick();
        // Each tab button shows its grid before a cell is clicked: font cell 3, text colour cell
        // 12, then background cell 3.
        clickCell(editor.fontGrid, 3, R.id.item_text);
        editor.colorButton.performClick();
        clickCell(editor.colorGrid, 12, StickerData.colors[12]);
        editor.backgroundButton.performClick();
        clickCell(editor.backgroundGrid, 3, StickerData.colors[3]);
        ((SeekBar) editor.textDialog.findViewById(R.id.STCO258)).setProgress(128);
        // One align click is expected to give left gravity.
        editor.alignButton.performClick();
        assertEquals(StickerData.colors[12], editor.textEditor.getCurrentTextColor());
        // The background drawable must carry alpha 128 from the seek bar, with zero colour
        // channels.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) editor.textEditor.getBackground()).getColor());
        assertEquals(Gravity.LEFT, editor.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Done closes the dialog and adds the styled text as the only item, a floating one.
        editor.doneButton.performClick();
        assertFalse(editor.textDialog.isShowing());
        assertTrue(onlyItem().isFloating());
    }

    @Test
    public void drawModeDrawsInThePickedColourAndSizeWithUndoAndRedo() {
        // LVDF enters draw mode; IVBS233 then shows the brush-size bar.
        click(R.id.LVDF);
        click(R.id.IVBS233);
        ((SeekBar) editor.findViewById(R.id.SBS233)).setProgress(30);
        // an earlier pick, which the picker starts on
        android.preference.PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_1", Color.RED).commit();
        // The colour picker opens on color_1, and OK applies that colour to the brush.
        click(R.id.IVCB233);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted from the dialog run before the stroke is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        touch(MotionEvent.ACTION_DOWN, 50, 300);
        touch(MotionEvent.ACTION_MOVE, 150, 300);
        touch(MotionEvent.ACTION_MOVE, 250, 300);
        touch(MotionEvent.ACTION_UP, 250, 300);
        // (150,312) is 12 pixels below the stroke's line at y 300, so it is red only if the width
        // set from the seek bar reaches that far.
        assertEquals(Color.RED, render().getPixel(150, 312));
        click(R.id.IVUC233);
        // Undo removes the stroke and redo brings it back.
        assertNotEquals(Color.RED, render().getPixel(150, 312));
        click(R.id.IVRC233);
        assertEquals(Color.RED, render().getPixel(150, 312));
        click(R.id.IVDC233);
        // IVDC233 leaves draw mode and hides the LTF toolbar.
        assertEquals(View.GONE, editor.findViewById(R.id.LTF).getVisibility());
    }

    @Test
    public void saveWaitsForEverySlotThenTheShareScreenShowsTheSavedFile() throws Exception {
        click(R.id.IVS2);
        // Saving while slots are empty only shows this toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        pickPhotoForSlotAt(80, 235, photo("red", Color.RED, Color.RED));
        pickPhotoForSlotAt(240, 235, photo("blue", Color.BLUE, Color.BLUE));
        click(R.id.IVS2);
        // Runs the posted save so the share screen has been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The saved file is named by EffectConstants.currentPath, with an upper-case .PNG
        // extension.
        assertTrue(new File(folder(), EffectConstants.currentPath + ".PNG").exists());
    }

    @Test
    public void backClosesTheOpenPanelThenTheEditorAndItsTempFolder() throws Exception {
        File temp = new File(folder(), "temp");
        temp.mkdirs();
        // A file inside temp checks that the folder is removed along with its contents, not only
        // when it is empty.
        new File(temp, "x").createNewFile();
        click(R.id.LVAT1);
        editor.onBackPressed();
        // The first back press only closes the open panel.
        assertEquals(View.GONE, editor.findViewById(R.id.TP).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // destroy() runs onDestroy, after which the temp folder must be gone.
        controller.destroy();
        assertFalse(temp.exists());
    }
}
