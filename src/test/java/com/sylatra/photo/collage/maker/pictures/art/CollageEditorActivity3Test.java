/*
 * Exercises CollageEditorActivity3 and its CollageView under Robolectric, starting each test from
 * AltCollageTemplateActivity's first frame, which has two slots side by side. The 320x470 view
 * draws the 600x600 frame 320 wide with 75 px above it. slot() uses that mapping to turn a frame
 * polygon into the view rect a placed photo's path bounds must match. Helpers fake touches on a
 * clock that advances 60 ms per event, fill slots by answering the gallery request, and read
 * results through draw(). Test photos are 100x100 PNGs with two coloured halves, so flips and
 * crops show in pixels.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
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
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivity3Test {
    /**
     * Holds the temp folder and saved PNGs, as the save, flip and back tests read them.
     */
    final File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName);
    Intent opened;
    ActivityController<CollageEditorActivity3> controller;
    CollageEditorActivity3 editor;
    CollageView view;
    /**
     * Event clock in ms; touch() adds 60 before each event, so the first event is at 1060.
     */
    long time = 1000;

    /** Home's "collage 4": the picker, whose first frame (two slots side by side) opens the editor. */
    @Before
    public void pickTheFirstFrame() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AltCollageTemplateActivity picker = Robolectric.setupActivity(AltCollageTemplateActivity.class);
        // Position 0 is the first frame, with two slots side by side.
        shadowOf((GridView) picker.findViewById(R.id.gridView_template1)).performItemClick(0);
        opened = shadowOf(picker).getNextStartedActivity();
        controller = Robolectric.buildActivity(CollageEditorActivity3.class, opened).setup();
        editor = controller.get();
        view = editor.collageView;
        draw();
    }

    Bitmap draw() {
        // A bitmap the size of the view, so pixel coordinates are view coordinates.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    void touch(int action, float x, float y) {
        // Each event lands 60 ms after the last, so a double tap spans four events over 180 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time += 60, action, x, y, 0));
    }

    void doubleTap(float x, float y) {
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_DOWN, x, y);
            touch(MotionEvent.ACTION_UP, x, y);
        }
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** OK in the colour picker, which keeps its starting colour (the saved pen or text colour, by default 0xfff31919; red for the background). */
    void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String photo(String name, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The right colour fills everything, then columns 0 to 49 are painted over with the left
        // colour; for example photo("p", RED, BLUE) is red on the left and blue on the right.
        b.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(b).drawRect(0, 0, 50, 100, paint);
        // Saved at the root of external storage under the given name, so reusing a name overwrites
        // the earlier photo.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /** Taps slot k's "+" and returns the photo as the picker does. */
    ImageSticker fill(int k, String path) {
        // k indexes the view's slot list; the tap lands on that slot's "+" origin.
        ImageSprite plus = (ImageSprite) view.rectItems.get(k);
        touch(MotionEvent.ACTION_DOWN, plus.originX, plus.originY);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // Class name and request code are joined so that one assert checks the gallery and request
        // 100 together.
        assertEquals(GalleryActivity.class.getName() + 100, asked.intent.getComponent().getClassName() + asked.requestCode);
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        idle();
        draw();
        // The last item in the list is the photo just placed.
        return (ImageSticker) view.getItems().get(view.getItems().size() - 1);
    }

    static RectF bounds(ImageSticker s) {
        RectF r = new RectF();
        // The exact bounds of the sticker's clip path.
        s.getPath().computeBounds(r, true);
        return r;
    }

    /** The canvas rect of a slot polygon of the frame (600x600, drawn 320 wide, centred in 320x470). */
    static RectF slot(int frame, int k) {
        float[][] p = CollageFrames3.polygons[frame][k];
        // s = 320/600 ≈ 0.533, and 75 = (470 − 320) / 2. p[0] is taken as the top-left corner and
        // p[2] as the bottom-right, so a corner at 600,600 maps to 320,395.
        float s = 320 / 600f;
        return new RectF(p[0][0] * s, p[0][1] * s + 75, p[2][0] * s, p[2][1] * s + 75);
    }

    static void assertRect(RectF e, RectF a) {
        // Passes when every edge is within 1 px; the message shows both rects.
        assertTrue(e + " " + a, Math.max(Math.abs(e.left - a.left), Math.abs(e.top - a.top)) < 1
                && Math.max(Math.abs(e.right - a.right), Math.abs(e.bottom - a.bottom)) < 1);
    }

    @Test
    public void thePickerOpensTheTappedFrame() {
        assertEquals(CollageEditorActivity3.class.getName(), opened.getComponent().getClassName());
        assertEquals(339, opened.getIntExtra("type", 0));
        // The first cell opens the collagenew4_1 frame with type 339.
        assertEquals(R.drawable.collagenew4_1, opened.getIntExtra("frame", 0));
    }

    @Test
    public void theEditorOpensWithThatFrameAPlusInEachSlotAndBothStrips() {
        // The frame bitmap keeps its full 600 px width; only drawing scales it.
        assertEquals(600, view.getForegroundBitmap().getWidth());
        assertEquals(2, view.getNumberOfRectInFrame());
        ImageSprite plus = (ImageSprite) view.rectItems.get(1);
        assertEquals(slot(0, 1).centerX(), plus.originX, 1);
        assertEquals(slot(0, 1).centerY(), plus.originY, 1);
        LinearLayout frames = (LinearLayout) editor.findViewById(R.id.containerFrame_style);
        assertEquals(15, frames.getChildCount());
        // Each frame view takes its drawable id as its view id.
        assertEquals(R.drawable.collagenew4_15, frames.getChildAt(14).getId());
        assertEquals(CollageFrames3.textureIds.length, ((ViewGroup) editor.findViewById(R.id.CT212)).getChildCount());
        // The textured background covers the frame's border, not its slots.
        Bitmap shot = draw();
        // (160,235) is the view's centre, on the border between the two slots; (80,150) is inside
        // the left slot.
        assertEquals(255, Color.alpha(shot.getPixel(160, 235)));
        assertEquals(0, Color.alpha(shot.getPixel(80, 150)));
    }

    @Test
    public void aPickedPhotoFillsItsSlotClippedToThePolygon() throws Exception {
        ImageSticker placed = fill(1, photo("p.png", Color.RED, Color.RED));
        // The placed photo's clip path matches slot 1's rect to within a pixel.
        assertRect(slot(0, 1), bounds(placed));
        assertTrue(((ImageSprite) view.rectItems.get(1)).filled);
        Bitmap shot = draw();
        // (240,235) lies in the right slot, while (150,235), just left of the centre, does not get
        // the photo's red.
        assertEquals(Color.RED, shot.getPixel(240, 235));
        assertNotEquals(Color.RED, shot.getPixel(150, 235));
    }

    @Test
    public void aPhotoFollowsTheFinger() throws Exception {
        ImageSticker placed = fill(0, photo("p.png", Color.RED, Color.BLUE));
        float x = placed.getCenterX(), y = placed.getCenterY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Two moves, each 60 ms apart, carry the centre 20 right and 40 down in total.
        touch(MotionEvent.ACTION_MOVE, x + 10, y + 20);
        touch(MotionEvent.ACTION_MOVE, x + 20, y + 40);
        touch(MotionEvent.ACTION_UP, x + 20, y + 40);
        assertEquals(x + 20, placed.getCenterX(), 0.5);
        assertEquals(y + 40, placed.getCenterY(), 0.5);
    }

    @Test
    public void thePhotoMenuFiltersReplacesAndFlipsThePhotoInItsSlot() throws Exception {
        ImageSticker placed = fill(0, photo("p.png", Color.RED, Color.BLUE));
        float x = placed.getCenterX(), y = placed.getCenterY();
        doubleTap(x, y);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutFilter).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName() + 101, asked.intent.getComponent().getClassName() + asked.requestCode);
        // The filter is given the path the photo was loaded from, which the sticker keeps as its
        // label.
        assertEquals(placed.getLabel(), asked.intent.getStringExtra("inputpath"));
        String filtered = photo("filtered.png", Color.GREEN, Color.GREEN);
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", filtered));
        idle();
        ImageSticker now = (ImageSticker) view.getItems().get(0);
        // The filtered photo takes the old one's place: still one item, with its label set to the
        // returned path and its bounds still slot 0's.
        assertEquals(1, view.getItems().size());
        assertEquals(filtered, now.getLabel());
        assertRect(slot(0, 0), bounds(now));

        doubleTap(x, y);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutreplacephoto).performClick();
        asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName() + 105, asked.intent.getComponent().getClassName() + asked.requestCode);
        String other = photo("other.png", Color.RED, Color.BLUE);
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("path", other));
        idle();
        // Replacing likewise swaps the label for the picked path.
        assertEquals(other, ((ImageSticker) view.getItems().get(0)).getLabel());

        doubleTap(x, y);
        ShadowDialog.getLatestDialog().findViewById(R.id.flip).performClick();
        idle();
        ImageSticker flipped = (ImageSticker) view.getItems().get(0);
        assertEquals(1, view.getItems().size());
        // Flipping writes a mirrored copy under the temp folder and loads that copy in place of
        // the photo.
        assertTrue(flipped.getLabel().startsWith(dir + "/temp/"));
        Bitmap mirrored = BitmapFactory.decodeFile(flipped.getLabel());
        // Column 10 was in the blue right half before the flip, and column 90 was in the red left
        // half.
        assertEquals(Color.BLUE, mirrored.getPixel(10, 50));
        assertEquals(Color.RED, mirrored.getPixel(90, 50));
        assertRect(slot(0, 0), bounds(flipped));

        doubleTap(x, y);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutcancel).performClick();
        // Cancel only closes the menu.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherFrameTakesThePhotosIntoItsSlotsAndKeepsTheStickers() throws Exception {
        fill(0, photo("a.png", Color.RED, Color.RED));
        fill(1, photo("b.png", Color.RED, Color.BLUE));
        addSticker();
        ((LinearLayout) editor.findViewById(R.id.containerFrame_style)).getChildAt(4).performClick();
        assertEquals(4, view.getNumberOfRectInFrame());
        assertEquals(View.GONE, editor.findViewById(R.id.ISP987).getVisibility());
        // Two photos and the sticker survive the switch.
        assertEquals(3, view.getItems().size());
        int photos = 0;
        for (Object item : view.getItems()) {
            ImageSticker s = (ImageSticker) item;
            // Photos, the items that are not floating, go into the new frame's slots in their
            // order; the floating sticker is skipped.
            if (!s.isFloating()) assertRect(slot(4, photos++), bounds(s));
        }
        assertEquals(2, photos);
        assertTrue(((ImageSprite) view.rectItems.get(1)).filled);
        // Slots 0 and 1 hold the moved photos, and slot 2 stays empty.
        assertFalse(((ImageSprite) view.rectItems.get(2)).filled);

        // Slot 4 filled, then the two-slot frame again: the photo menu flips the photo in its slot.
        fill(3, photo("c.png", Color.GREEN, Color.GREEN));
        ((LinearLayout) editor.findViewById(R.id.containerFrame_style)).getChildAt(0).performClick();
        draw();
        // Back on the two-slot frame, a double tap on slot 1's centre opens its photo menu.
        doubleTap(slot(0, 1).centerX(), slot(0, 1).centerY());
        ShadowDialog.getLatestDialog().findViewById(R.id.flip).performClick();
        idle();
        ImageSticker flipped = (ImageSticker) view.getItems().get(view.getItems().size() - 1);
        // The flipped photo now has blue in its left columns and still fills slot 1.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(flipped.getLabel()).getPixel(10, 50));
        assertRect(slot(0, 1), bounds(flipped));
    }

    /** The view alone: a first frame by loadTemplate, no background, a new template, frames of other shapes. */
    @Test
    public void theViewPlacesCellsAndDrawsAnyFrameItIsGiven() {
        view = new CollageView(editor);
        // A bare view laid out by hand at 320x470, not attached to the activity's layout.
        view.layout(0, 0, 320, 470);
        Bitmap plus = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Bitmap square = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.setTemplate(CollageFrames3.frameIds[0], plus, new Point(320, 470));
        // loadTemplate with a blank 600 square places the "+" of slot 1 at that slot's centre.
        view.loadTemplate(square, CollageFrames3.frameIds[0]);
        assertEquals(slot(0, 1).centerX(), ((ImageSprite) view.rectItems.get(1)).originX, 1);
        draw();
        view.setTemplate(CollageFrames3.frameIds[4], plus, new Point(320, 470));
        draw();
        assertEquals(4, view.getNumberOfRectInFrame());
        // A foreground narrower than it is tall leaves a positive left bound.
        view.setForegroundBitmap(Bitmap.createBitmap(200, 600, Bitmap.Config.ARGB_8888));
        draw();
        assertTrue(view.bounds.left > 0);
        view.setForegroundBitmap(square);
        draw();
        // A square foreground puts both the left and the right bound at 0.
        assertEquals(0, view.bounds.left, 0);
        assertEquals(0, view.bounds.right, 0);
    }

    @Test
    public void theBackgroundTakesATextureOrAPickedColourInTheFramesShape() {
        ViewGroup textures = (ViewGroup) editor.findViewById(R.id.CT212);
        textures.getChildAt(0).performClick();
        // The background picker starts on red, per ok(); red fills the border at the centre while
        // the slot stays clear.
        ok();
        Bitmap shot = draw();
        assertEquals(Color.RED, shot.getPixel(160, 235));
        assertEquals(0, Color.alpha(shot.getPixel(80, 150)));
        textures.getChildAt(1).performClick();
        // Texture 1's corner colour then shows at the same point.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), CollageFrames3.textureIds[1]).getPixel(0, 0), draw().getPixel(160, 235));
    }

    ImageSticker addSticker() {
        click(R.id.IVS);
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(R.id.sticker_love).performClick();
        GridView grid = (GridView) stickers.findViewById(R.id.GS456);
        // The cell at position 1 is found by its sticker's resource id, which the cell uses as the
        // view id.
        grid.getAdapter().getView(1, null, grid).findViewById(StickerData.thirdStickerGroup[1]).performClick();
        assertFalse(stickers.isShowing());
        ImageSticker sticker = (ImageSticker) view.getItems().get(view.getItems().size() - 1);
        assertTrue(sticker.isFloating());
        return sticker;
    }

    @Test
    public void aStickerIsAddedAboveTheFrameAndRemovedFromItsMenu() {
        ImageSticker sticker = addSticker();
        doubleTap(sticker.getCenterX(), sticker.getCenterY());
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes).performClick();
        // Confirming the delete in the menu leaves the view with no items.
        assertTrue(view.getItems().isEmpty());
    }

    @Test
    public void quickTextIsAddedInThePickedColour() {
        click(R.id.LVAT1);
        // LVAT1 shows the quick-text panel TP.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TP).getVisibility());
        click(R.id.textViewColor);
        ok();
        // Accepting the picker stores the text colour under color_2; with nothing saved before,
        // that is the default 0xfff31919.
        assertEquals(0xfff31919, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_2", 0));
        click(R.id.buttonDone);
        // Done with empty text only shows this toast.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.editText)).setText("Hello");
        click(R.id.buttonDone);
        TextSticker text = (TextSticker) view.getItems().get(0);
        assertTrue(text.containsPoint(text.getCenterX(), text.getCenterY()));
        // Adding quick text opens the text style panel TSP, and its done button hides it.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TSP).getVisibility());
        click(R.id.imageView_font_done);
        assertEquals(View.GONE, editor.findViewById(R.id.TSP).getVisibility());
    }

    @Test
    public void styledTextIsAddedAsAFreeItemWithItsFontColoursAndAlignment() {
        click(R.id.LVAT2);
        Dialog dialog = editor.fontDialog;
        BackDismissEditText text = editor.fontSampleView;
        text.setText("Styled");
        dialog.findViewById(R.id.TBF258).performClick();
        assertEquals(View.VISIBLE, editor.fontGrid.getVisibility());
        editor.fontGrid.getAdapter().getView(2, null, editor.fontGrid).findViewById(R.id.item_text).performClick();
        // Picking font 2 replaces the default typeface.
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        dialog.findViewById(R.id.TBC258).performClick();
        editor.colorGrid.getAdapter().getView(5, null, editor.colorGrid).findViewById(StickerData.colors[5]).performClick();
        assertEquals(StickerData.colors[5], text.getCurrentTextColor());
        dialog.findViewById(R.id.TLBC258).performClick();
        editor.backgroundGrid.getAdapter().getView(3, null, editor.backgroundGrid).findViewById(StickerData.colors[3]).performClick();
        ((SeekBar) dialog.findViewById(R.id.STCO258)).setProgress(128);
        // Opacity progress 128 sets the text background's alpha to 128.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) text.getBackground()).getColor());
        dialog.findViewById(R.id.TLA258).performClick();
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // TLO258 closes the dialog and adds the text as a floating item.
        dialog.findViewById(R.id.TLO258).performClick();
        assertFalse(dialog.isShowing());
        ImageSticker item = (ImageSticker) view.getItems().get(0);
        assertTrue(item.isFloating());
        // It is hit as a free item, drawn above the frame, and its menu is the delete one.
        doubleTap(item.getCenterX(), item.getCenterY());
        // The delete button is present, so the double tap opened the free item's menu rather than
        // the photo menu.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes) != null);
    }

    @Test
    public void drawingMakesStrokesThatUndoAndRedoInTheChosenSizeAndColour() {
        click(R.id.LVDF);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.LTF).getVisibility());
        click(R.id.IVBS233);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.SBS233).getVisibility());
        ((SeekBar) editor.findViewById(R.id.SBS233)).setProgress(30);
        // a colour saved before: the picker starts on it
        PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_1", 0xffff0000).commit();
        // The picker opens on the saved red and OK keeps it as the pen colour.
        click(R.id.IVCB233);
        ok();
        // One stroke from 50,100 to 80,130.
        touch(MotionEvent.ACTION_DOWN, 50, 100);
        touch(MotionEvent.ACTION_MOVE, 80, 130);
        touch(MotionEvent.ACTION_UP, 80, 130);
        assertEquals(1, view.strokes.size());
        Stroke stroke = (Stroke) view.strokes.get(0);
        // The stroke carries the seekbar's 30 as its width and the picked red.
        assertEquals(30, stroke.getPaint().getStrokeWidth(), 0);
        assertEquals(0xffff0000, stroke.getPaint().getColor());
        click(R.id.IVUC233);
        // Undo empties the stroke list, and redo below brings the stroke back.
        assertEquals(0, view.strokes.size());
        click(R.id.IVRC233);
        assertEquals(1, view.strokes.size());
        click(R.id.IVDC233);
        // IVDC233 closes the drawing panel.
        assertEquals(View.GONE, editor.findViewById(R.id.LTF).getVisibility());
    }

    @Test
    public void saveWaitsForEverySlotThenSavesAndShares() throws Exception {
        fill(0, photo("a.png", Color.RED, Color.RED));
        click(R.id.IVS2);
        // With slot 1 still empty, saving only shows this toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        fill(1, photo("b.png", Color.BLUE, Color.BLUE));
        click(R.id.IVS2);
        idle();
        File saved = new File(dir, EffectConstants.currentPath + ".PNG");
        assertTrue(saved.getPath(), saved.exists());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // (80,160) lies in the left slot's red photo in the saved image.
        assertEquals(Color.RED, png.getPixel(80, 160));
        // The whole collage area, the 320x320 frame, with no row or column lost.
        assertEquals(320, png.getWidth());
        assertEquals(320, png.getHeight());
        // After saving, the editor starts ShareActivity.
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenPanelThenTheEditorAndItsTempFolderGoes() {
        new File(dir, "temp").mkdirs();
        editor.onBackPressed();
        // In this editor the panel ISP987 is open at start, so the first back only hides it.
        assertEquals(View.GONE, editor.findViewById(R.id.ISP987).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the editor removed the temp folder.
        assertFalse(new File(dir, "temp").exists());
    }
}
