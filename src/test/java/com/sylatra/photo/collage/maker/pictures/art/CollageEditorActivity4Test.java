/*
 * Robolectric tests that drive the collage editor through its own screens and check what it draws,
 * starts and saves. Setup opens the template picker, taps its second template and builds the
 * editor from the intent that tap starts. Helpers render the view to a bitmap to read pixels, map
 * a frame's slot points to screen points, send touch events, write two-colour PNG photos to
 * external storage, and run the gallery or filter activity so its result reaches the editor. Every
 * event time comes from the shared time field, which moves 50 ms forward on each event.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.PointF;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity4Test {
    /**
     * Kept so the last test can destroy the editor and check its cleanup.
     */
    ActivityController<CollageEditorActivity4> controller;
    CollageEditorActivity4 editor;
    CollageView2 view;
    /**
     * Event clock for synthetic touches; it starts at 0 and each touch adds 50 before use, so
     * events are strictly ordered in time.
     */
    long time;

    @Before
    public void pickTheSecondTemplate() {
        // AsyncTasks run at once on the calling thread, so background loading in the picker and
        // the editor is done before the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TemplateSelectActivity2 picker = Robolectric.setupActivity(TemplateSelectActivity2.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView_template1);
        // The picker offers 15 templates; position 1 is the second, which must lead to type 339
        // and frame collagenew5_2.
        assertEquals(15, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(1);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditorActivity4.class.getName(), intent.getComponent().getClassName());
        assertEquals(339, intent.getIntExtra("type", 0));
        assertEquals(R.drawable.collagenew5_2, intent.getIntExtra("frame", 0));
        // The editor is built from the very intent the picker started, and setup() takes it
        // through create, start and resume.
        controller = Robolectric.buildActivity(CollageEditorActivity4.class, intent).setup();
        editor = controller.get();
        view = editor.collageView;
    }

    /**
     * Each call renders the whole view into a fresh ARGB bitmap, so it reads the current state;
     * coordinates are truncated to int before getPixel.
     */
    int pixel(PointF p) {
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen.getPixel((int) p.x, (int) p.y);
    }

    /** Where slot k of the shown frame is on screen. */
    PointF slot(int frame, int k) {
        // Renders once and discards the pixel, so the view has drawn before its mapping is used.
        pixel(new PointF());
        Point size = new Point();
        editor.getWindowManager().getDefaultDisplay().getSize(size);
        // Slot k's point in the frame's own coordinates; mapToImage turns it into view coordinates
        // for this display size.
        float[] p = new FrameData().getFramePoints(frame)[k];
        return view.mapToImage(size, p[0], p[1]);
    }

    void touch(int action, PointF p) {
        // A single-pointer event at p with meta state 0; down time stays 0 while event time grows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time += 50, action, p.x, p.y, 0));
    }

    /** A photo file: the left half in one colour, the right half in another. */
    static String photo(String name, int left, int right) throws Exception {
        // 400x400: eraseColor fills it all with left, then the clip limits drawColor to x
        // 200..400, so photo(n, GREEN, YELLOW) is green on the left and yellow on the right.
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        Canvas c = new Canvas(b);
        c.clipRect(200, 0, 400, 400);
        c.drawColor(right);
        File f = new File(Environment.getExternalStorageDirectory(), name + ".png");
        FileOutputStream out = new FileOutputStream(f);
        // PNG is lossless, so decoded pixels keep the exact colours the tests compare.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /** Runs the picker the editor started and taps a photo in it; the editor gets its result. */
    void pick(int request, String path) {
        // The editor must have started the gallery with this request code: 100 when an empty slot
        // is tapped, 105 for replace.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        // The gallery sets its result for this path; receiveResult hands that result to the editor
        // as if the gallery had finished.
        gallery.onPathPicked(path);
        shadowOf(editor).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Runs work the editor posted while handling the result.
        ShadowLooper.idleMainLooper();
    }

    void fillSlot(int k, String path) {
        // A down event alone on the slot's "+" opens the gallery.
        touch(MotionEvent.ACTION_DOWN, slot(R.drawable.collagenew5_2, k));
        pick(100, path);
    }

    /** Double-taps an item; the menu it opens. */
    Dialog menu(PointF p) {
        // Two down/up pairs at one point make a double tap; if it opens no dialog, the returned
        // one is whichever opened last before.
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_DOWN, p);
            touch(MotionEvent.ACTION_UP, p);
        }
        return ShadowDialog.getLatestDialog();
    }

    void click(int id) {
        assertTrue(editor.findViewById(id).performClick());
    }

    /** Taps a cell of a grid the editor filled. */
    static void cell(GridView grid, int position) {
        ((ViewGroup) grid.getAdapter().getView(position, null, grid)).getChildAt(0).performClick();
    }

    /** Takes the colour the picker shows (red) with its OK button. */
    static void pickRed() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the picker's choice reach the editor before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    List<ImageSticker> photos() {
        List<ImageSticker> list = new ArrayList<>();
        // Photos in slots are the ImageStickers that are not floating; stickers and styled text
        // float above the frame and are left out.
        for (Object o : view.getItems()) if (o instanceof ImageSticker && !((ImageSticker) o).isFloating()) list.add((ImageSticker) o);
        return list;
    }

    @Test
    public void opensTheFrameWithAPlusInEachSlotOverATexture() {
        // The shown frame image is 600 px wide.
        assertEquals(600, view.getImage().getWidth());
        PointF top = slot(R.drawable.collagenew5_2, 0);
        // collagenew5_2 has two slots, so one "+" mark each.
        assertEquals(2, view.getNumberOfRectInFrame());
        assertEquals(15, ((LinearLayout) editor.findViewById(R.id.containerFrame_style)).getChildCount());
        // One category button per icon in FrameData.categoryIcons.
        assertEquals(FrameData.categoryIcons.length, ((LinearLayout) editor.findViewById(R.id.CT212)).getChildCount());
        // 40 px above slot 0 the frame is see-through, while near the left edge (x = 2) the
        // texture shows.
        assertEquals(Color.TRANSPARENT, pixel(new PointF(top.x, top.y - 40)));
        assertNotEquals(Color.TRANSPARENT, pixel(new PointF(2, top.y)));
    }

    @Test
    public void aViewDrawsBeforeItsGroundIsSetAndPlacesTheMarksOfEachNewFrameImage() {
        // A view with no frame yet is laid out and drawn first; this must not throw.
        CollageView2 fresh = new CollageView2(editor);
        fresh.layout(0, 0, 480, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        fresh.draw(canvas);
        Point size = new Point(480, 800);
        fresh.setFrame(R.drawable.collagenew5_2, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), size);
        fresh.setFrameImage(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), R.drawable.collagenew5_2);
        // Setting a frame image of the same frame keeps two slots.
        assertEquals(2, fresh.getNumberOfRectInFrame());
        fresh.draw(canvas);
        // A frame image of another size: its "+" marks go where the view maps its slots.
        fresh.setFrameImage(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888), R.drawable.collagenew5_5);
        // Slot index 3 of collagenew5_5, its fourth slot, mapped with the same 480x800 size.
        float[] p = new FrameData().getFramePoints(R.drawable.collagenew5_5)[3];
        PointF at = fresh.mapToImage(size, p[0], p[1]);
        // rectItems holds one mark per slot in slot order, so index 3 is the fourth mark; its
        // origin must match the mapped point within 0.1 px.
        ImageSprite mark = (ImageSprite) fresh.rectItems.get(3);
        assertEquals(at.x, mark.originX, 0.1);
        assertEquals(at.y, mark.originY, 0.1);
    }

    @Test
    public void aTappedSlotGetsThePickedPhoto() throws Exception {
        fillSlot(1, photo("red", Color.RED, Color.RED));
        // Only the tapped slot turns red; slot 0 still shows its mark or the ground.
        assertEquals(Color.RED, pixel(slot(R.drawable.collagenew5_2, 1)));
        assertNotEquals(Color.RED, pixel(slot(R.drawable.collagenew5_2, 0)));
    }

    @Test
    public void oneFingerMovesAPhotoTwoZoomAndTurnIt() throws Exception {
        fillSlot(1, photo("red", Color.RED, Color.RED));
        PointF p = slot(R.drawable.collagenew5_2, 1);
        ImageSticker photo = photos().get(0);
        // Centre before moving; one finger moved 30 px right must shift it by exactly 30.
        float x = photo.getCenterX();
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_MOVE, new PointF(p.x + 30, p.y));
        assertEquals(x + 30, photo.getCenterX(), 0.1);
        // Second finger goes down at pointer index 1: fingers at x+10 and x+50, level and 40 px
        // apart.
        touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), p.x + 10, p.y, p.x + 50, p.y);
        // Same centre, now vertical and 80 px apart: the distance goes from 40 to 80, so scale 2,
        // and the line turns 90 degrees, so rotation π/2 in radians.
        touch2(MotionEvent.ACTION_MOVE, p.x + 30, p.y - 40, p.x + 30, p.y + 40);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, photo.getRotation(), 0.01);
    }

    void touch2(int action, float x0, float y0, float x1, float y1) {
        // Pointer ids 0 and 1; index 1 matches the pointer index in the POINTER_DOWN action.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // Two pointers, meta and button state 0, precision 1, device, edge flags, source and flags
        // 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time += 50, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void thePhotoMenuFiltersReplacesAndFlipsOnlyTheTappedPhoto() throws Exception {
        // Both slots get the same red file, so only the tapped slot may change.
        String red = photo("red", Color.RED, Color.RED);
        fillSlot(0, red);
        fillSlot(1, red);
        PointF p = slot(R.drawable.collagenew5_2, 1);

        // The filter choice starts request 101 with the photo's path as "inputpath"; the filter's
        // saved blue file comes back as the result.
        menu(p).findViewById(R.id.layoutFilter).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(red, started.intent.getStringExtra("inputpath"));
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        filter.onSaveComplete(photo("blue", Color.BLUE, Color.BLUE));
        shadowOf(editor).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLUE, pixel(p));
        // Slot 0 keeps its red photo.
        assertEquals(Color.RED, pixel(slot(R.drawable.collagenew5_2, 0)));

        menu(p).findViewById(R.id.layoutreplacephoto).performClick();
        // Replace uses request 105; the new photo shows its green half 10 px left of the slot
        // centre.
        pick(105, photo("greenyellow", Color.GREEN, Color.YELLOW));
        assertEquals(Color.GREEN, pixel(new PointF(p.x - 10, p.y)));

        menu(p).findViewById(R.id.flip).performClick();
        ShadowLooper.idleMainLooper();
        // After the flip the yellow half is on the left; the photo count stays 2, so the flip
        // replaced rather than added.
        assertEquals(Color.YELLOW, pixel(new PointF(p.x - 10, p.y)));
        assertEquals(2, photos().size());

        Dialog menu = menu(p);
        // Cancel must close the menu.
        menu.findViewById(R.id.layoutcancel).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void aNewFrameTakesThePhotosIntoItsSlots() throws Exception {
        fillSlot(0, photo("red", Color.RED, Color.RED));
        fillSlot(1, photo("blue", Color.BLUE, Color.BLUE));
        ((LinearLayout) editor.findViewById(R.id.containerFrame_style)).getChildAt(4).performClick();
        // Child 4 of the style row is collagenew5_5 with four slots; the two photos move into its
        // slots 0 and 1 and slot 3 stays without blue.
        assertEquals(4, view.getNumberOfRectInFrame());
        assertEquals(Color.RED, pixel(slot(R.drawable.collagenew5_5, 0)));
        assertEquals(Color.BLUE, pixel(slot(R.drawable.collagenew5_5, 1)));
        assertNotEquals(Color.BLUE, pixel(slot(R.drawable.collagenew5_5, 3)));
        // Picking a frame hides the ISP987 panel.
        assertFalse(editor.findViewById(R.id.ISP987).isShown());

        // Slot 4 filled, then a three-slot frame: the photo menu flips the photo in its slot.
        touch(MotionEvent.ACTION_DOWN, slot(R.drawable.collagenew5_5, 3));
        // Request 100 again: tapping the empty fourth slot fills it.
        pick(100, photo("greenyellow", Color.GREEN, Color.YELLOW));
        ((LinearLayout) editor.findViewById(R.id.containerFrame_style)).getChildAt(3).performClick();
        // Child 3 is collagenew5_4 with three slots; the greenyellow photo is checked at slot 2.
        PointF p = slot(R.drawable.collagenew5_4, 2);
        menu(p).findViewById(R.id.flip).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.YELLOW, pixel(new PointF(p.x - 10, p.y)));
        // After the flip yellow is left and green right of the slot centre.
        assertEquals(Color.GREEN, pixel(new PointF(p.x + 10, p.y)));
    }

    @Test
    public void theBackgroundTakesAColourOrATextureShapedByTheFrame() {
        // Near the left edge at slot 0's height, where the ground shows.
        PointF border = new PointF(2, slot(R.drawable.collagenew5_2, 0).y);
        ((LinearLayout) editor.findViewById(R.id.CT212)).getChildAt(0).performClick();
        // Category button 0 opens the colour picker, which shows red.
        pickRed();
        assertEquals(Color.RED, pixel(border));
        // Only the alpha and blue bytes are compared; both must be 0 inside the frame's
        // see-through part.
        assertEquals(Color.TRANSPARENT, pixel(new PointF(border.x + 40, border.y)) & 0xFF0000FF);
        ((LinearLayout) editor.findViewById(R.id.CT212)).getChildAt(1).performClick();
        // Category button 1 puts a texture back in place of red.
        assertNotEquals(Color.RED, pixel(border));
    }

    @Test
    public void aPickedStickerGoesAboveTheFrameAndADoubleTapDeletesIt() {
        click(R.id.IVS);
        Dialog stickers = ShadowDialog.getLatestDialog();
        // The sticker_snap tab fills GS456; tapping cell 0 adds a sticker and must close the
        // dialog.
        stickers.findViewById(R.id.sticker_snap).performClick();
        cell((GridView) stickers.findViewById(R.id.GS456), 0);
        assertFalse(stickers.isShowing());
        ImageSticker sticker = (ImageSticker) view.getItems().get(0);
        assertTrue(sticker.isFloating());

        // A double tap on the sticker's centre opens the delete dialog; yes removes it, leaving no
        // items.
        Dialog delete = menu(new PointF(sticker.getCenterX(), sticker.getCenterY()));
        delete.findViewById(R.id.dial_yes).performClick();
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void theQuickTextAndTheStyledTextAddTheirText() {
        click(R.id.LVAT1);
        ((EditText) editor.findViewById(R.id.editText)).setText("Hi");
        // Done adds a TextSticker first and shows the TSP panel.
        click(R.id.buttonDone);
        assertTrue(view.getItems().get(0) instanceof TextSticker);
        assertTrue(editor.findViewById(R.id.TSP).isShown());

        click(R.id.LVAT2);
        // LVAT2 opens the styled-text dialog; each tab button fills its grid before a cell is
        // tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialog.findViewById(R.id.TBE258);
        text.setText("Styled");
        dialog.findViewById(R.id.TBF258).performClick();
        cell((GridView) dialog.findViewById(R.id.GF258), 1);
        dialog.findViewById(R.id.TBC258).performClick();
        cell((GridView) dialog.findViewById(R.id.GC258), 5);
        // Colour cell 5 must set the text to StickerData.colors[5].
        assertEquals(StickerData.colors[5], text.getCurrentTextColor());
        dialog.findViewById(R.id.TLBC258).performClick();
        cell((GridView) dialog.findViewById(R.id.GBC258), 12);
        ((SeekBar) dialog.findViewById(R.id.STCO258)).setProgress(100);
        // Seek bar progress 100 becomes the alpha of the chosen background colour.
        assertEquals(Color.argb(100, 0x21, 0x96, 0xF3), ((ColorDrawable) text.getBackground()).getColor());
        dialog.findViewById(R.id.TLA258).performClick();
        // TLA258 aligns the text left.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        dialog.findViewById(R.id.TLO258).performClick();
        // TLO258 closes the dialog and adds a second, floating item.
        assertFalse(dialog.isShowing());
        assertTrue(((ImageSticker) view.getItems().get(1)).isFloating());
    }

    @Test
    public void drawingUndoRedoBrushAndColour() {
        click(R.id.LVDF);
        // In drawing mode a down, move and up make one path, not an item.
        touch(MotionEvent.ACTION_DOWN, new PointF(100, 100));
        touch(MotionEvent.ACTION_MOVE, new PointF(150, 150));
        touch(MotionEvent.ACTION_UP, new PointF(150, 200));
        assertEquals(1, view.paths.size());
        click(R.id.IVUC233);
        // Undo takes the path away and redo brings it back.
        assertEquals(0, view.paths.size());
        click(R.id.IVRC233);
        assertEquals(1, view.paths.size());
        click(R.id.IVBS233);
        ((SeekBar) editor.findViewById(R.id.SBS233)).setProgress(30);
        // The size seek bar sets the brush stroke width directly: progress 30 gives width 30.
        assertEquals(30, view.brushPaint.getStrokeWidth(), 0);
        // A colour saved before: the picker starts on it.
        PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_1", Color.RED).commit();
        click(R.id.IVCB233);
        pickRed();
        assertEquals(Color.RED, view.brushPaint.getColor());
        click(R.id.IVDC233);
        // IVDC233 hides the drawing panel; the stroke never became an item.
        assertFalse(editor.findViewById(R.id.LTF).isShown());
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void saveWaitsForEverySlotThenSharesTheSavedFile() throws Exception {
        String red = photo("red", Color.RED, Color.RED);
        fillSlot(0, red);
        // With one of two slots empty, save only shows the toast.
        click(R.id.IVS2);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fillSlot(1, red);
        click(R.id.IVS2);
        // Runs the saving work before checking for ShareActivity and the file.
        ShadowLooper.idleMainLooper();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The file goes under dcim/appName with currentPath as its name and a .PNG suffix.
        Bitmap saved = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/dcim/"
                + EffectConstants.appName + "/" + EffectConstants.currentPath + ".PNG");
        // The whole collage area, the 320x320 frame, with no row or column lost.
        assertEquals(320, saved.getWidth());
        // The frame is 320x320, so both sides must be exactly 320.
        assertEquals(320, saved.getHeight());
    }

    @Test
    public void backClosesThePanelThenTheEditorAndItsTempFolderGoes() throws Exception {
        // A temp folder with one file, made where the editor keeps its temporary images.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName, "temp");
        temp.mkdirs();
        assertTrue(new File(temp, "temp_1.png").createNewFile());
        editor.onBackPressed();
        // The first back press only hides the ISP987 panel and leaves the editor open.
        assertFalse(editor.findViewById(R.id.ISP987).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        controller.destroy();
        // Destroying the editor must remove the temp folder together with its file.
        assertFalse(temp.exists());
    }
}
