/*
 * Tests the first collage editor under Robolectric, opened from its template picker. Setup writes
 * a red-and-blue PNG, taps the picker's first frame and starts the editor with the resulting
 * intent, so each test starts on a two-slot frame. Slots are found through the view's frameSlots
 * sprites, whose origin is the slot's tap point, rather than through fixed screen coordinates.
 * fill taps a slot and answers the gallery request; result answers any request, then idles and
 * redraws; photoIn maps a slot back to the photo sticker covering it. Dialog buttons go through
 * click, which targets the latest dialog, and ok, which confirms the latest alert.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    /**
     * Opaque red and blue as ARGB ints, the same values Color.RED and Color.BLUE hold.
     */
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
    ActivityController<CollageEditorActivity> controller;
    CollageEditorActivity editor;
    CollageEditView view;
    /**
     * Absolute path of the red-left, blue-right PNG written in setup; tests compare item labels
     * against it.
     */
    String photo;
    /**
     * Event clock in milliseconds shared by touch, doubleTap and pinch, each of which advances it
     * before every event.
     */
    long time;

    /** Opens the editor on the picker's first frame (two slots side by side), as a tap on the picker does. */
    @Before
    public void open() throws Exception {
        // AsyncTask work runs inline, so photo loads finish by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        photo = png("photo", RED, BLUE);
        TemplateSelectActivity picker = Robolectric.setupActivity(TemplateSelectActivity.class);
        shadowOf((GridView) picker.findViewById(R.id.gridView_template1)).performItemClick(0);
        // The intent the picker tap started becomes the editor's launch intent, carrying its type
        // and frame extras.
        controller = Robolectric.buildActivity(CollageEditorActivity.class, shadowOf(picker).getNextStartedActivity());
        editor = controller.setup().get();
        view = (CollageEditView) editor.findViewById(R.id.svp);
        // Draws once so the view has been drawn before any test reads its slots.
        shot();
    }

    @Test
    public void theTemplatePickerOpensTheEditorOnTheTappedFrame() {
        TemplateSelectActivity picker = Robolectric.setupActivity(TemplateSelectActivity.class);
        GridView second = (GridView) picker.findViewById(R.id.gridView_template2);
        // The second template grid holds 10 frames.
        assertEquals(10, second.getAdapter().getCount());
        shadowOf(second).performItemClick(3);
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(339, started.getIntExtra("type", 0));
        // Cell 3 of the second grid sends patternGroupB[3] as the frame extra, with type 339 as
        // for the first grid.
        assertEquals(PatternIconIds.patternGroupB[3], started.getIntExtra("frame", 0));
    }

    @Test
    public void theEditorShowsTheFrameWithAPlusPerSlotAndItsStrips() {
        assertEquals(2, view.getNumberOfRectInFrame());
        // The frame's second slot is its right half.
        assertTrue(((ImageSprite) view.frameSlots.get(1)).originX > view.getWidth() / 2);
        assertEquals(CollageFrames.textureImages.length, ((ViewGroup) editor.findViewById(R.id.CT212)).getChildCount());
        assertEquals(30, ((ViewGroup) editor.findViewById(R.id.containerFrame_style)).getChildCount());
        // The middle column, 3 pixels below the frame's top, falls on the frame border. ORing in
        // 0xFF000000 forces full alpha so the pixel can be compared with an opaque texture pixel.
        int edge = shot().getPixel(view.getWidth() / 2, (int) (view.bounds.top + 3)) | 0xFF000000;
        assertTrue(Arrays.stream(CollageFrames.textureImages)
                .anyMatch(id -> BitmapFactory.decodeResource(editor.getResources(), id).getPixel(0, 0) == edge));
    }

    @Test
    public void aPhotoPickedForASlotFillsThatSlotOnly() {
        fill(0, photo);
        ImageSprite plus = (ImageSprite) view.frameSlots.get(0);
        // filled is set on a slot's sprite once a photo is in it.
        assertTrue(plus.filled);
        Bitmap screen = shot();
        // 20 pixels left of the slot's origin shows the red left half of the photo.
        assertEquals(RED, screen.getPixel((int) plus.originX - 20, (int) plus.originY));
        // Only alpha is checked: slot 2 has no photo, so its area stays clear.
        assertEquals(0, Color.alpha(screen.getPixel((int) ((ImageSprite) view.frameSlots.get(1)).originX + 30, (int) plus.originY)));
    }

    @Test
    public void oneFingerMovesAPhotoAndTwoZoomIt() {
        fill(0, photo);
        ImageSticker item = (ImageSticker) view.getItems().get(0);
        // The new photo's centre is where the drag starts.
        float x = item.getCenterX(), y = item.getCenterY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 10, y + 20);
        touch(MotionEvent.ACTION_MOVE, x + 20, y + 40);
        touch(MotionEvent.ACTION_UP, x + 20, y + 40);
        // Two moves of 10,20 each shift the centre by 20,40, checked within 1 pixel.
        assertEquals(x + 20, item.getCenterX(), 1);
        assertEquals(y + 40, item.getCenterY(), 1);
        // A pinch about the moved centre from 40 to 80 apart should double the scale.
        pinch(x + 20, y + 40, 40, 80);
        assertEquals(2, item.getScaleX(), 0.1);
    }

    @Test
    public void thePhotoMenuFiltersReplacesFlipsAndCancels() throws Exception {
        fill(0, photo);
        tapTwice(0);
        click(R.id.layoutFilter);
        // The filter request carries the photo's file as inputpath.
        Intent filter = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(photo, filter.getStringExtra("inputpath"));
        String filtered = png("filtered", BLUE, BLUE);
        result(filter, new Intent().putExtra("savepath", filtered));
        // The filtered file becomes the label of the photo in slot 0.
        assertEquals(filtered, photoIn(0).getLabel());

        tapTwice(0);
        click(R.id.layoutreplacephoto);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Replace is answered with the original photo path again.
        result(gallery, new Intent().putExtra("path", photo));
        assertEquals(photo, photoIn(0).getLabel());

        tapTwice(0);
        click(R.id.flip);
        // Lets the flip's posted work run.
        shadowOf(Looper.getMainLooper()).idle();
        // The flip writes a new file under the temp folder and relabels the photo with it.
        assertTrue(photoIn(0).getLabel().startsWith(dcim() + "/temp/"));
        Bitmap flipped = android.graphics.BitmapFactory.decodeFile(photoIn(0).getLabel());
        // The left 10 pixels are now blue and the right red, so the halves swapped.
        assertEquals(BLUE, flipped.getPixel(10, 10));
        assertEquals(RED, flipped.getPixel(flipped.getWidth() - 10, 10));

        tapTwice(0);
        Dialog menu = ShadowDialog.getLatestDialog();
        click(R.id.layoutcancel);
        // Cancel closes the menu without changing the items.
        assertFalse(menu.isShowing());
        assertEquals(1, view.getItems().size());
    }

    @Test
    public void aStickerPickedFromItsGroupIsAddedAndItsMenuRemovesIt() {
        editor.findViewById(R.id.IVS).performClick();
        Dialog stickers = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) stickers.findViewById(R.id.GS456);
        // sticker_snap swaps the grid's adapter to the second group, whose item 0 is a drawable
        // id.
        stickers.findViewById(R.id.sticker_snap).performClick();
        assertEquals(StickerData.secondStickerGroup[0], grid.getAdapter().getItem(0));
        // The clickable child inside a cell has the sticker's drawable id as its view id.
        grid.getAdapter().getView(0, null, grid).findViewById(StickerData.secondStickerGroup[0]).performClick();
        assertFalse(stickers.isShowing());
        ImageSticker sticker = (ImageSticker) view.getItems().get(0);
        // Stickers are floating items, unlike slot photos, so photoIn skips them.
        assertTrue(sticker.isFloating());

        doubleTap(sticker.getCenterX(), sticker.getCenterY());
        // click targets the latest dialog, here the confirmation the double tap opened.
        click(R.id.dial_yes);
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void theTextPanelAndTheStyledTextDialogAddTexts() {
        ((TextView) editor.findViewById(R.id.editText)).setText("Hi");
        // The quick-text panel's Done adds a TextSticker as the first item.
        editor.findViewById(R.id.buttonDone).performClick();
        assertTrue(view.getItems().get(0) instanceof TextSticker);

        editor.findViewById(R.id.LVAT2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = (TextView) dialog.findViewById(R.id.TBE258);
        text.setText("Hello");
        // Picking font cell 1 in the font tab must set a typeface.
        cell(dialog, R.id.TBF258, R.id.GF258, 1);
        assertNotEquals(null, text.getTypeface());
        cell(dialog, R.id.TBC258, R.id.GC258, 2);
        assertEquals(StickerData.colors[2], text.getCurrentTextColor());
        // The background colour is kept on the editor, not on the text view.
        cell(dialog, R.id.TLBC258, R.id.GBC258, 3);
        assertEquals(StickerData.colors[3], editor.backgroundColor);
        // One TLA258 click gives left alignment.
        dialog.findViewById(R.id.TLA258).performClick();
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // TLO258 closes the dialog and adds the styled text as a floating ImageSticker, the second
        // item.
        dialog.findViewById(R.id.TLO258).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((ImageSticker) view.getItems().get(1)).isFloating());
    }

    @Test
    public void changingTheFrameMovesThePhotosIntoItsSlots() {
        fill(0, photo);
        ImageSticker moved = photoIn(0);
        // LVAT1 opens the panel that holds the frame strip clicked next.
        editor.findViewById(R.id.LVAT1).performClick();
        editor.findViewById(PatternIconIds.patternGroupC[1]).performClick();
        // Draws so the slots and photos reflect the new frame before they are checked.
        shot();
        // The second frame's first slot is the top half: the photo is clipped to it now.
        assertSame(moved, photoIn(0));
        // Only the slot that holds the moved photo is marked filled.
        assertTrue(((ImageSprite) view.frameSlots.get(0)).filled);
        assertFalse(((ImageSprite) view.frameSlots.get(1)).filled);

        // Three slots with the third filled, then two again: the photo menu flips the photo in its slot.
        editor.findViewById(PatternIconIds.patternGroupC[2]).performClick();
        // Slot 3 of the three-slot frame gets a photo.
        fill(2, photo);
        // Back to two slots; the photo from slot 3 moves to slot 2 (index 1).
        editor.findViewById(PatternIconIds.patternGroupC[1]).performClick();
        shot();
        tapTwice(1);
        click(R.id.flip);
        // The flip writes a new file; its left pixel is blue because the red-left, blue-right
        // photo was mirrored.
        Bitmap flipped = android.graphics.BitmapFactory.decodeFile(photoIn(1).getLabel());
        assertEquals(BLUE, flipped.getPixel(10, 10));
        // Flipping slot 2 leaves the photo in slot 0 as the same object.
        assertSame(moved, photoIn(0));
    }

    @Test
    public void theViewDrawsWithoutABaseAndFitsAWidePhotoOnATallBase() {
        // A new view with no bitmaps set.
        CollageEditView fresh = new CollageEditView(editor);
        fresh.layout(0, 0, 400, 400);
        Bitmap screen = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Drawing with nothing set must not throw.
        fresh.draw(new Canvas(screen));
        Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(RED);
        fresh.setPhoto(wide);
        fresh.draw(new Canvas(screen));
        // A clear tall base fits by height, off the left edge; the wide photo still fits the whole width.
        fresh.setBaseBitmap(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888));
        screen.eraseColor(0);
        // Redraws after a clear 200x400 base is set.
        fresh.draw(new Canvas(screen));
        // The checks expect the bounds to start at x 0 and the red photo to cover (10,200).
        assertEquals(0, fresh.bounds.left, 0);
        assertEquals(RED, screen.getPixel(10, 200));
    }

    @Test
    public void aFrameSetOnTheViewPlacesItsSlotsOnTheNewPhoto() {
        CollageEditView fresh = new CollageEditView(editor);
        int frame = PatternIconIds.patternGroupC[0];
        // A 10x10 marker and a 300x300 screen size.
        fresh.setTemplate(frame, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), new Point(300, 300));
        // The frame's second slot is at 447 of its 600 pixels: at 223.5 of the 300 the view maps it to.
        fresh.setPhotoForTemplate(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888), frame);
        assertEquals(223.5, ((ImageSprite) fresh.frameSlots.get(1)).originX, 1);
        fresh.setPhoto(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        fresh.setPhotoForTemplate(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888), frame);
        // Setting a photo in between does not change where the slots land: the second call gives
        // the same 223.5.
        assertEquals(223.5, ((ImageSprite) fresh.frameSlots.get(1)).originX, 1);
    }

    @Test
    public void thePaletteColoursTheBackgroundInTheFramesShape() {
        // LVAT shows the ISP987 palette strip.
        editor.findViewById(R.id.LVAT).performClick();
        assertTrue(editor.findViewById(R.id.ISP987).isShown());
        ((ViewGroup) editor.findViewById(R.id.CT212)).getChildAt(0).performClick();
        // Confirms the colour picker dialog.
        ok();
        Bitmap screen = shot();
        // The top border takes the palette's red.
        assertEquals(0xFFFF0000, screen.getPixel(view.getWidth() / 2, (int) (view.bounds.top + 3)));
        // A point left of centre and 40 below the middle lies off the frame's lines, so the
        // palette colour does not reach it.
        assertNotEquals(0xFFFF0000, screen.getPixel(view.getWidth() / 4, view.getHeight() / 2 + 40));
    }

    @Test
    public void drawingUndoRedoColourAndDone() {
        editor.findViewById(R.id.LVDF).performClick();
        // Draw mode shows the LTF toolbar.
        assertTrue(editor.findViewById(R.id.LTF).isShown());
        touch(MotionEvent.ACTION_DOWN, 50, 150);
        touch(MotionEvent.ACTION_MOVE, 90, 190);
        touch(MotionEvent.ACTION_UP, 90, 190);
        // One DOWN, MOVE and UP makes one stroke.
        assertEquals(1, view.strokes.size());
        editor.findViewById(R.id.IVUC233).performClick();
        assertEquals(0, view.strokes.size());
        editor.findViewById(R.id.IVRC233).performClick();
        assertEquals(1, view.strokes.size());
        // a colour saved before: the picker starts on it
        PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_1", 0xFFFF0000).commit();
        // The picker opens on the saved color_1. ok writes the same value back and sets it on the
        // brush.
        editor.findViewById(R.id.IVCB233).performClick();
        ok();
        assertEquals(0xFFFF0000, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        assertEquals(0xFFFF0000, view.brushPaint.getColor());
        // Done hides the toolbar; after that, touches add no stroke and the count stays 1.
        editor.findViewById(R.id.IVDC233).performClick();
        assertFalse(editor.findViewById(R.id.LTF).isShown());
        touch(MotionEvent.ACTION_DOWN, 50, 150);
        touch(MotionEvent.ACTION_UP, 90, 190);
        assertEquals(1, view.strokes.size());
    }

    @Test
    public void savingWaitsForEverySlotThenSharesTheSavedFile() {
        fill(0, photo);
        editor.findViewById(R.id.IVS2).performClick();
        // With one slot still empty, saving only shows the toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo);
        editor.findViewById(R.id.IVS2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Saving sets defaultMode to 2.
        assertEquals(2, EffectConstants.defaultMode);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(dcim() + "/" + EffectConstants.currentPath + ".PNG");
        // The whole collage area, the 320x320 frame, with no row or column lost.
        assertEquals(320, saved.getWidth());
        assertEquals(320, saved.getHeight());
    }

    @Test
    public void backClosesTheOpenPanelThenTheEditorAndItsTempFolder() throws Exception {
        editor.findViewById(R.id.LVDF).performClick();
        // The first back press only closes the draw panel.
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.LTF).isShown());
        assertFalse(editor.isFinishing());
        File temp = new File(dcim(), "temp");
        temp.mkdirs();
        // temp is made after the first back press, with a file in it, so only the closing press
        // has to remove it.
        new File(temp, "t.png").createNewFile();
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Runs pause, stop and destroy; after onDestroy the temp folder must be gone.
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    void fill(int slot, String path) {
        // The sprite's origin is the slot's tap point.
        ImageSprite plus = (ImageSprite) view.frameSlots.get(slot);
        // DOWN alone starts the gallery request.
        touch(MotionEvent.ACTION_DOWN, plus.originX, plus.originY);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        result(gallery, new Intent().putExtra("path", path));
    }

    void result(Intent request, Intent data) {
        // Idles so the loading the result starts and any posted work run, then draws the view once
        // before the caller inspects it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        shot();
    }

    ImageSticker photoIn(int slot) {
        // Returns the first non-floating ImageSticker that contains the slot's origin, or null if
        // there is none. Floating stickers and text are skipped.
        ImageSprite plus = (ImageSprite) view.frameSlots.get(slot);
        for (Object item : view.getItems()) {
            if (item instanceof ImageSticker && !((ImageSticker) item).isFloating() && ((ImageSticker) item).containsPoint(plus.originX, plus.originY)) {
                return (ImageSticker) item;
            }
        }
        return null;
    }

    void tapTwice(int slot) {
        ImageSprite plus = (ImageSprite) view.frameSlots.get(slot);
        doubleTap(plus.originX, plus.originY);
    }

    void doubleTap(float x, float y) {
        // Relative to the clock: DOWN at +10, UP at +20, then the 100 ms gap puts the second DOWN
        // at +130 and its UP at +140.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        time += 100;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, float x, float y) {
        time += 10;
        // One pointer per event, with downTime equal to eventTime and metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    void pinch(float x, float y, float from, float to) {
        // Two pointers with ids 0 and 1.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Finger distance for each event. For from 40 and to 80 it is 40, 40, 60, 80, 80, so the
        // final scale is 80/40 = 2.
        float[] spans = {from, from, (from + to) / 2, to, to};
        // 1 << 8 is pointer index 1 at ACTION_POINTER_INDEX_SHIFT, marking the second finger going
        // down.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            // The fingers sit symmetric about x, so the midpoint never moves.
            a.x = x - spans[i] / 2;
            b.x = x + spans[i] / 2;
            a.y = b.y = y;
            a.pressure = b.pressure = 1;
            time += 50;
            // The first event reports only pointer a; the later ones report both.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], i == 0 ? 1 : 2, ids,
                    new MotionEvent.PointerCoords[] {a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    void click(int id) {
        // Always uses the latest dialog, then idles so work posted by the click runs.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void cell(Dialog dialog, int tab, int gridId, int position) {
        dialog.findViewById(tab).performClick();
        GridView grid = (GridView) dialog.findViewById(gridId);
        // The cell is built from the adapter; if it is a ViewGroup its first child is clicked,
        // otherwise the cell itself.
        View cell = grid.getAdapter().getView(position, null, grid);
        (cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : cell).performClick();
    }

    void ok() {
        // The latest AlertDialog, such as the colour picker.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File dcim() {
        // The editor's output folder, dcim/<appName> under external storage.
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);
    }

    Bitmap shot() {
        // Unlike result, this does not idle the looper before drawing.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /** A 400x300 photo, its left half one colour and its right half another. */
    static String png(String name, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        Canvas c = new Canvas(b);
        // The clip limits drawColor to x 200..399, so only the right half takes the right colour.
        c.clipRect(200, 0, 400, 300);
        c.drawColor(right);
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Returns the absolute path that tests compare with item labels.
        return file.getAbsolutePath();
    }
}
