/*
 * Drives CollageEditorActivity2 under Robolectric the way a user reaches it: each test starts from
 * the template picker, then clicks, taps and double-taps. Touches go straight to the
 * DrawingCanvasView, with timestamps from a clock the tests advance. Photos come back as faked
 * activity results, the way the gallery and filter screens would return them, and the main looper
 * is idled so posted work ends before pixels are read. Results are checked in an offscreen bitmap
 * the view draws into; at 600x800 mdpi, dp and pixels are equal.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Editor 2 as the app opens it: the fifth template of CollageTemplateActivity, frame collagenew3_5, drawn 600 px
 * wide from y 100: slot 1 the top band, slot 2 the cross in the middle (centre 300,400 on screen), slot 3 the bottom band.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h800dp-mdpi")
public class CollageEditorActivity2Test {
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
    /**
     * The folder where, by the asserts below, the editor keeps its temp copies and saved collages.
     */
    private final String photoDir = Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName;
    private Intent opened;
    private ActivityController<CollageEditorActivity2> controller;
    private CollageEditorActivity2 editor;
    private DrawingCanvasView view;
    /**
     * Event time in ms for touch(), starting at 0; tests advance it so that gestures are told
     * apart.
     */
    private long time;

    @Before
    public void pickTheFifthTemplate() {
        // AsyncTasks run at once on the calling thread, so loading a picked photo is done before
        // the click or result call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CollageTemplateActivity picker = Robolectric.setupActivity(CollageTemplateActivity.class);
        GridView grid = picker.findViewById(R.id.gridView_template1);
        assertEquals(15, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(4);
        // The editor is built from the very intent the picker fired, so it sees the same extras.
        opened = shadowOf(picker).getNextStartedActivity();
        controller = Robolectric.buildActivity(CollageEditorActivity2.class, opened).setup();
        editor = controller.get();
        view = editor.findViewById(R.id.svp);
        render(); // the view places its "+" buttons when it first draws
    }

    @Test
    public void opensThePickedFrameWithAPlusInEachSlotAndItsStrips() {
        assertEquals(339, opened.getIntExtra("type", 0));
        assertEquals(R.drawable.collagenew3_5, opened.getIntExtra("frame", 0));
        assertEquals(3, view.getNumberOfRectInFrame());
        // Slot index 1 is the middle cross; its "+" sits at the slot's centre on screen.
        ImageSprite plus = (ImageSprite) view.rectangles.get(1);
        assertEquals(300, plus.originX, 0.5f);
        assertEquals(400, plus.originY, 0.5f);
        Bitmap screen = render();
        int edge = screen.getPixel(300, 102); // the frame's edge, in the texture's colour
        // Any texture's corner colour is accepted, so the test does not rely on which texture the
        // editor starts with.
        assertTrue(Arrays.stream(CollageFrames2.textureIds)
                .anyMatch(id -> BitmapFactory.decodeResource(editor.getResources(), id).getPixel(0, 0) == edge));
        assertEquals(0, screen.getPixel(300, 440)); // an empty slot, below its "+"
        // One child per frame style, and the texture strip has one per texture id.
        assertEquals(15, ((ViewGroup) editor.findViewById(R.id.containerFrame_style)).getChildCount());
        assertEquals(CollageFrames2.textureIds.length, ((ViewGroup) editor.findViewById(R.id.CT212)).getChildCount());
    }

    @Test
    public void aPhotoPickedForASlotFillsItClippedToItsPolygonAndMovesWithAFinger() throws Exception {
        putPhoto(300, 400, photo(RED, RED));
        Bitmap screen = render();
        assertColor(RED, screen.getPixel(300, 400));
        // (150,240) lies in the cross's arm, while (300,250), straight above the centre, belongs
        // to the top band, so the clip keeps red out of it.
        assertColor(RED, screen.getPixel(150, 240)); // the cross's upper left arm
        assertEquals(0, Color.red(screen.getPixel(300, 250))); // the top band, between the arms
        assertTrue(((ImageSprite) view.rectangles.get(1)).filled);

        // Down on the photo, then a move 100 ms later shifted by 40 and 20, puts its centre at
        // 340,420.
        touch(MotionEvent.ACTION_DOWN, 300, 400);
        time += 100;
        touch(MotionEvent.ACTION_MOVE, 340, 420);
        ImageSticker photo = (ImageSticker) view.getItems().get(0);
        assertEquals(340, photo.getCenterX(), 0.01f);
        assertEquals(420, photo.getCenterY(), 0.01f);
    }

    @Test
    public void thePhotoMenuFiltersReplacesFlipsAndCancels() throws Exception {
        putPhoto(300, 400, photo(RED, BLUE));
        menuItem(R.id.flip);
        shadowOf(Looper.getMainLooper()).idle();
        // 260 and 340 lie 40 px either side of the seam at x 300, so after the flip the left half
        // reads blue and the right half red.
        assertColor(BLUE, render().getPixel(260, 400));
        assertColor(RED, render().getPixel(340, 400));

        menuItem(R.id.layoutFilter);
        IntentForResult filter = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(101, filter.requestCode);
        // The filter screen is given the flipped copy, which the editor wrote into its temp
        // folder.
        File flipped = new File(filter.intent.getStringExtra("inputpath"));
        assertEquals(new File(photoDir, "temp"), flipped.getParentFile());
        // An all-blue photo comes back as the filter's result, so the right side turns blue.
        shadowOf(editor).receiveResult(filter.intent, Activity.RESULT_OK,
                new Intent().putExtra("savepath", photo(BLUE, BLUE).getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertColor(BLUE, render().getPixel(340, 400));

        menuItem(R.id.layoutreplacephoto);
        IntentForResult replace = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), replace.intent.getComponent().getClassName());
        assertEquals(105, replace.requestCode);
        shadowOf(editor).receiveResult(replace.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo(RED, RED).getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertColor(RED, render().getPixel(260, 400));
        // Replacing swaps the photo in its slot instead of adding a second item.
        assertEquals(1, view.getItems().size());

        menuItem(R.id.layoutcancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStickerFromAnotherGroupIsAddedAboveTheFrameAndADoubleTapRemovesIt() {
        editor.findViewById(R.id.IVS).performClick();
        // Opens the sticker dialog, switches to the snap group and takes its first sticker, which
        // closes the dialog.
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(R.id.sticker_snap).performClick();
        GridView grid = stickers.findViewById(R.id.GS456);
        cell(grid, 0).performClick();
        assertFalse(stickers.isShowing());
        // The sticker is drawn over the middle slot's centre, above the frame.
        assertEquals(0xFFFFFC00, render().getPixel(300, 400));

        doubleTap(200, 450); // on the sticker, beside the middle slot's "+"
        // Confirms the delete in the sticker's menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes).performClick();
        assertEquals(0, view.getItems().size());
        // With the sticker gone, the empty slot reads transparent again.
        assertEquals(0, render().getPixel(300, 440));
    }

    @Test
    public void aNewFrameTakesThePhotosIntoItsSlots() throws Exception {
        putPhoto(300, 400, photo(RED, BLUE));
        editor.findViewById(R.id.LVAT1).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TP).getVisibility());
        ((ViewGroup) editor.findViewById(R.id.containerFrame_style)).getChildAt(13).performClick();

        // collagenew3_14: slot 1 is the left part, centre 83,300 in the frame.
        assertColor(RED, render().getPixel(60, 400)); // the photo's red half
        // The new frame has no slot at the old centre point, so it reads transparent.
        assertEquals(0, render().getPixel(300, 440));
        // The photo moved into the first slot, leaving the second without a photo.
        assertTrue(((ImageSprite) view.rectangles.get(0)).filled);
        assertFalse(((ImageSprite) view.rectangles.get(1)).filled);

        // Flipped from its menu in slot 1, though the last "+" tapped was slot 2's.
        doubleTap(83, 400);
        // The double tap at 83,400 opened slot 1's photo menu; flipping turns that slot's left
        // side blue.
        ShadowDialog.getLatestDialog().findViewById(R.id.flip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertColor(BLUE, render().getPixel(60, 400));
        assertColor(RED, render().getPixel(110, 400));
    }

    @Test
    public void theBackgroundTakesATextureOrAPickedColourInTheFramesShape() {
        // Opens the background strip, whose first child is the colour palette.
        editor.findViewById(R.id.LVAT).performClick();
        ViewGroup textures = editor.findViewById(R.id.CT212);
        textures.getChildAt(0).performClick(); // the palette
        okColour();
        // The picker's starting colour, red, fills the frame's border while the slots stay clear.
        assertColor(RED, render().getPixel(300, 102));
        assertEquals(0, render().getPixel(300, 440));

        textures.getChildAt(5).performClick();
        // Texture 5's corner colour now shows at the same edge point.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), CollageFrames2.textureIds[5]).getPixel(0, 0), render().getPixel(300, 102));
    }

    @Test
    public void theStyledTextDialogAddsTheTextAsAnItem() {
        editor.findViewById(R.id.LVAT2).performClick();
        editor.textView.setText("Hi");
        editor.fontTool.performClick();
        cell(editor.fontGrid, 3).performClick();
        editor.colorTool.performClick();
        // Position 0 of the colour grid opens the picker instead of setting a colour.
        cell(editor.colorGrid, 0).performClick(); // the palette cell opens the picker
        okColour();
        assertEquals(RED, editor.textView.getCurrentTextColor());
        editor.backgroundTool.performClick();
        cell(editor.backgroundGrid, 2).performClick();
        ((SeekBar) editor.fontDialog.findViewById(R.id.STCO258)).setProgress(128);
        // Opacity progress 128 becomes the text background's alpha.
        assertEquals(128, Color.alpha(((ColorDrawable) editor.textView.getBackground()).getColor()));
        editor.alignTool.performClick();
        assertEquals(Gravity.LEFT, editor.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.doneTool.performClick();

        assertFalse(editor.fontDialog.isShowing());
        ImageSticker text = (ImageSticker) view.getItems().get(0);
        assertTrue(text.isFloating());
        // The finished text is added as a free item centred at x 300.
        assertEquals(300, text.getCenterX(), 0.5f);
    }

    @Test
    public void theQuickTextPanelAddsATextItem() {
        ((EditText) editor.findViewById(R.id.editText)).setText("Hi");
        editor.findViewById(R.id.buttonDone).performClick();
        // The quick panel adds a TextSticker rather than an image item.
        assertTrue(view.getItems().get(0) instanceof TextSticker);
    }

    @Test
    public void drawModeDrawsInThePickedColourAndSizeWithUndoAndRedo() {
        editor.findViewById(R.id.LVDF).performClick();
        // Opens the brush size seekbar and sets it to 30, then OKs the pen colour picker at its
        // starting colour.
        editor.findViewById(R.id.IVBS233).performClick();
        ((SeekBar) editor.findViewById(R.id.SBS233)).setProgress(30);
        editor.findViewById(R.id.IVCB233).performClick();
        okColour();
        stroke();
        // (200,212) is 12 px below the stroke's line at y 200, so it turns red only when the brush
        // is wider than 24 px.
        assertColor(RED, render().getPixel(200, 212));
        editor.findViewById(R.id.IVUC233).performClick();
        // Undo removes the stroke, and redo below brings it back.
        assertEquals(0, Color.red(render().getPixel(200, 212)));
        editor.findViewById(R.id.IVRC233).performClick();
        assertColor(RED, render().getPixel(200, 212));

        editor.findViewById(R.id.IVDC233).performClick();
        // IVDC233 closes the drawing panel.
        assertEquals(View.GONE, editor.findViewById(R.id.LTF).getVisibility());
        editor.findViewById(R.id.IVUC233).performClick();
        editor.findViewById(R.id.IVDC233).performClick();
        stroke();
        // After the panel has been closed and opened again, the stroke leaves no red at that
        // point.
        assertEquals(0, Color.red(render().getPixel(200, 212)));
    }

    @Test
    public void saveWaitsForEverySlotThenSavesTheCollageAndOpensTheShareScreen() throws Exception {
        // (300,186) is the top band's "+", and later (300,622) is the bottom band's.
        putPhoto(300, 186, photo(RED, RED));
        editor.findViewById(R.id.IVS2).performClick();
        // Saving with any slot still empty only shows this toast.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());

        putPhoto(300, 400, photo(BLUE, BLUE));
        putPhoto(300, 622, photo(RED, RED));
        editor.findViewById(R.id.IVS2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, EffectConstants.defaultMode);
        Bitmap saved = BitmapFactory.decodeFile(photoDir + "/" + EffectConstants.currentPath + ".PNG");
        // The saved image is the 600x600 frame without the 100 px above it, so file pixel
        // (300,300) is screen point (300,400), in the blue middle slot.
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        assertColor(BLUE, saved.getPixel(300, 300));
    }

    @Test
    public void backClosesTheOpenPanelThenTheEditorAndItsTempFolderGoes() throws Exception {
        File temp = new File(photoDir, "temp");
        temp.mkdirs();
        new File(temp, "temp_1.png").createNewFile();
        // Opens the background panel so that the first back has a panel to close.
        editor.findViewById(R.id.LVAT).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.ISP987).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the editor removed the temp folder along with the file inside it.
        assertFalse(temp.exists());
    }

    /** Within the frame's soft drop shadow. */
    private static void assertColor(int expected, int actual) {
        // Compares blue, green, red and alpha one byte at a time, each within 12.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 12);
        }
    }

    private File photo(int left, int right) throws Exception {
        // The left colour fills the whole bitmap, then the clip limits the right colour to columns
        // 300 to 599; the result is saved as a PNG in the cache.
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(300, 0, 600, 600);
        canvas.drawColor(right);
        File file = File.createTempFile("photo", ".png", editor.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Taps the slot's "+" and returns the photo as GalleryActivity does. */
    private void putPhoto(float x, float y, File photo) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Request code 100 is the slot picker's; replacing a photo uses 105.
        assertEquals(100, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menuItem(int id) {
        // A double tap on the middle slot's centre opens the photo menu there.
        doubleTap(300, 400);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private void okColour() {
        // The positive button accepts the picker's current colour; idling lets the result post
        // back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(GridView grid, int position) {
        // Builds the cell from the adapter, since no layout pass has made it, and returns its
        // first child, the clickable view.
        return ((ViewGroup) grid.getAdapter().getView(position, null, grid)).getChildAt(0);
    }

    private void stroke() {
        // A 200 px horizontal stroke along y 200, from x 100 to 300.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 300, 200);
        touch(MotionEvent.ACTION_UP, 300, 200);
    }

    private void doubleTap(float x, float y) {
        // Taps 50 ms long with a 100 ms gap count as a double tap; the final 1 s gap keeps the
        // next touch out of it.
        touch(MotionEvent.ACTION_DOWN, x, y);
        time += 50;
        touch(MotionEvent.ACTION_UP, x, y);
        time += 100;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        time += 1000;
    }

    private void touch(int action, float x, float y) {
        // Every event is given down time 0, the clock's event time and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    private Bitmap render() {
        // Same size as the configured 600x800 screen.
        Bitmap screen = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }
}
