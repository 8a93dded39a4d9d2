/*
 * Drives the collage editor's canvas view under Robolectric in a 600 by 800 mdpi window, using
 * synthetic touch events and offscreen draws. Each test starts from the state built in the setup:
 * frame bitmaps set, the view laid out and drawn once, then a 200 px photo sticker placed in the
 * frame's second slot and that slot marked filled. Touches go through dispatchTouchEvent with
 * explicit event times. Results are read back from the sticker's centre, scale and rotation, from
 * hit tests, or from pixels of a fresh render.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editor 2's view with a photo in the middle slot of frame collagenew3_3, laid out full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h800dp-mdpi")
public class DrawingCanvasViewTest {
    /**
     * Pointer-down action with pointer index 1 packed into the index bits, so the view sees a
     * second finger land while the first stays down.
     */
    private static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private Activity activity;
    private DrawingCanvasView view;
    private ImageSticker photo;
    /**
     * Set by the tap listener to the item it reports; stays null until a tap reaches it.
     */
    private Object tapped;

    @Before
    public void openFrameWithAPhoto() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        int frame = CollageFrames2.collageThumbIds[2];
        view = new DrawingCanvasView(activity);
        view.setForegroundBitmap(BitmapFactory.decodeResource(activity.getResources(), frame));
        view.setBackgroundBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.texturemaruti01));
        view.setFrame(frame, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_add_photo), new Point(600, 800));
        view.setOnTapListener((item, state, index) -> tapped = item);
        view.layout(0, 0, 600, 800);
        // Draws once before view.bounds is read below, as the resize test also renders after each
        // layout before checking bounds.
        render();
        // As the editor fills slot 2: clipped to its polygon (x 170..428, y 240..559 on screen), centred on its point.
        Path clip = new Path();
        for (float[] p : CollageFrames2.getTemplatePaths(frame)[1]) {
            // Template points are in frame coordinates; adding the frame's screen offset puts the
            // clip where the slot is drawn. The first point starts the contour and the rest extend
            // it.
            if (clip.isEmpty()) clip.moveTo(p[0] + view.bounds.left, p[1] + view.bounds.top);
            else clip.lineTo(p[0] + view.bounds.left, p[1] + view.bounds.top);
        }
        photo = new ImageSticker(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), activity.getResources());
        view.addItem(photo);
        // A zero-size rectangle at 318,411 gives only the spot to centre the photo on.
        view.placeLastItem(activity, new RectF(318, 411, 318, 411), clip);
        view.markRectangleCompleted(1);
    }

    @Test
    public void oneFingerDragsTheItemUnderItAndNothingElsewhere() {
        // Starts at 480,300, away from the photo, so the 100 px move to the left must leave the
        // photo where it was.
        touch(MotionEvent.ACTION_DOWN, 0, 480, 300);
        touch(MotionEvent.ACTION_MOVE, 100, 380, 300);
        touch(MotionEvent.ACTION_UP, 150, 380, 300);
        assertEquals(318, photo.getCenterX(), 0.01f);

        // This drag starts on the photo and moves by +40,+20, taking its centre from 318,411 to
        // 358,431.
        touch(MotionEvent.ACTION_DOWN, 200, 300, 400);
        touch(MotionEvent.ACTION_MOVE, 300, 340, 420);
        assertEquals(358, photo.getCenterX(), 0.01f);
        assertEquals(431, photo.getCenterY(), 0.01f);
    }

    @Test
    public void twoFingersZoomAndTurnTheItemAroundTheirMiddle() {
        touch(MotionEvent.ACTION_DOWN, 0, 278, 411);
        // Both fingers start 80 px apart around x 318. Spreading them to 120 and then 160 px apart
        // doubles the scale (160 / 80 = 2), while their middle stays at 318.
        touch(POINTER_2_DOWN, 10, 278, 411, 358, 411);
        touch(MotionEvent.ACTION_MOVE, 100, 258, 411, 378, 411);
        touch(MotionEvent.ACTION_MOVE, 150, 238, 411, 398, 411);
        assertEquals(2, photo.getScaleX(), 0.02f);
        assertEquals(318, photo.getCenterX(), 0.01f);

        // The fingers stay about 160 px apart with their middle at 318,411 but turn. Here the line
        // between them rises 61.2 over 147.8, about 22.5 degrees; next it rises 113.2 over 113.2,
        // which is 45 degrees. Rotation therefore becomes pi/4 while scale and centre hold.
        touch(MotionEvent.ACTION_MOVE, 200, 244.1f, 380.4f, 391.9f, 441.6f);
        touch(MotionEvent.ACTION_MOVE, 250, 261.4f, 354.4f, 374.6f, 467.6f);
        assertEquals(Math.PI / 4, photo.getRotation(), 0.01);
        assertEquals(2, photo.getScaleX(), 0.05f);
        assertEquals(411, photo.getCenterY(), 0.01f);
    }

    @Test
    public void aDoubleTapReachesTheItemTapCallback() {
        // Two downs at the same spot 150 ms apart, the first released after 50 ms. The callback is
        // expected to fire on the second down, without a second up.
        touch(MotionEvent.ACTION_DOWN, 0, 300, 400);
        touch(MotionEvent.ACTION_UP, 50, 300, 400);
        touch(MotionEvent.ACTION_DOWN, 150, 300, 400);
        assertSame(photo, tapped);
    }

    @Test
    public void aStrokeDrawnInDrawModeIsUndoneAndRedone() {
        view.setDrawMode(true);
        // The stroke runs along y = x + 50, so the sample pixel 130,180 lies on it. Red is the
        // expected pen colour, though none is set here.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 150);
        touch(MotionEvent.ACTION_MOVE, 10, 200, 250);
        touch(MotionEvent.ACTION_UP, 20, 200, 250);
        assertEquals(Color.RED, render().getPixel(130, 180));
        // Undo must remove the stroke from the next render and redo bring it back; each render
        // starts from a blank bitmap.
        view.undoStroke();
        assertNotEquals(Color.RED, render().getPixel(130, 180));
        view.redoStroke();
        assertEquals(Color.RED, render().getPixel(130, 180));
    }

    @Test
    public void aTurnedTextIsHitWhereItIsDrawn() {
        TextSticker text = new TextSticker("Abc", "fonts/f1.ttf", 60, Color.BLUE, "#0000ff", activity.getResources(), activity);
        view.addItem(text);
        // No clip path for the text, unlike the photo.
        view.placeLastItem(activity, new RectF(300, 180, 300, 180), null);
        // Takes the text's transform from the view and changes only the angle before applying it,
        // so position and scale are expected to stay.
        TransformState turn = view.createProperties(text);
        turn.angle = (float) Math.PI / 3;
        text.applyTransform(turn);

        Bitmap screen = render();
        int drawn = 0;
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 600; x++) {
                if (screen.getPixel(x, y) == Color.BLUE) {
                    // Every blue pixel, sampled at its centre, must hit the text, so the hit area
                    // has to cover the turned glyphs as drawn.
                    assertSame(text, view.itemAt(at(x + 0.5f, y + 0.5f)));
                    drawn++;
                }
            }
        }
        // Keeps the loop from passing on a render with no blue at all.
        assertTrue(drawn > 100);
        // 50 px right of the middle lies inside the unturned text (112 px wide) but outside the turned one.
        assertNull(view.itemAt(at(350, 180)));
    }

    @Test
    public void aNewSizeOrANewFrameIsFittedAgainWithItsPlusButtons() {
        // In an 800 by 600 view the frame is expected 100 px in from the left: fitted again, not
        // kept at the old offset.
        view.layout(0, 0, 800, 600);
        render();
        assertEquals(100, view.bounds.left, 0.5f);
        view.layout(0, 0, 600, 800);
        // Back in portrait, the fitted frame spans the width again, so a left-edge pixel is drawn
        // and the offset returns to 0.
        assertNotEquals(0, render().getPixel(50, 400)); // the frame fills the width again
        assertEquals(0, view.bounds.left, 0);

        int frame = CollageFrames2.collageThumbIds[0]; // slot 1's point 300,45 in the frame
        view.setForegroundBitmap(decode(frame));
        // Switching frame must rebuild the "+" sprites: three slots, with the first sprite's
        // originY at 145, which is the point's 45 plus 100.
        view.setFrame(frame, decode(R.drawable.ic_add_photo), new Point(600, 800));
        render();
        assertEquals(3, view.getNumberOfRectInFrame());
        assertEquals(145, ((ImageSprite) view.rectangles.get(0)).originY, 0.5f);
    }

    @Test
    public void aViewDrawnBeforeItsBitmapsAreSetTakesThemLater() {
        int frame = CollageFrames2.collageThumbIds[2];
        // A view given only its frame. Both draws come before the foreground bitmap is set and
        // must not fail; the background arrives in between them.
        DrawingCanvasView fresh = new DrawingCanvasView(activity);
        fresh.setFrame(frame, decode(R.drawable.ic_add_photo), new Point(600, 800));
        fresh.layout(0, 0, 600, 800);
        fresh.draw(new Canvas(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)));
        fresh.setBackgroundBitmap(decode(R.drawable.texturemaruti01));
        fresh.draw(new Canvas(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)));
        // Setting the frame image afterwards must give the same three slots and the same
        // second-slot position as the fully set-up view.
        fresh.setFrameWithImage(decode(frame), frame);
        assertEquals(3, fresh.getNumberOfRectInFrame());
        assertEquals(((ImageSprite) view.rectangles.get(1)).originY, ((ImageSprite) fresh.rectangles.get(1)).originY, 0.5f);
    }

    private Bitmap decode(int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /**
     * One-pointer touch state at x,y, used only for hit testing with itemAt.
     */
    private static TouchState at(float x, float y) {
        TouchState state = new TouchState();
        state.setState(1, new float[] {x}, new float[] {y}, new float[] {1}, new int[] {0}, MotionEvent.ACTION_DOWN, true, 0);
        return state;
    }

    private Bitmap render() {
        // A new transparent bitmap each time, so the pixels read back come only from this draw.
        Bitmap screen = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /**
     * Coordinates come as x,y pairs, one pair per finger; pointer ids follow their order.
     */
    private void touch(int action, long time, float... xy) {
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
        // Down time 0 and the given event time, no meta or button state, unit precision, and no
        // device, edge flags, source or flags.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
