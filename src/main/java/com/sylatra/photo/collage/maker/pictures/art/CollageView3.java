/*
 * A custom view that composes a collage from several layers: a fitted background or frame bitmap,
 * image and text stickers drawn in two passes, icons for the empty frame slots, and freehand brush
 * strokes with undo and redo. Touch either draws strokes (draw mode) or goes to slot taps and a
 * TouchHandler, which calls back into itemAt, selectItem, getItemTransform and setItemTransform to
 * move, scale and rotate items. Slot positions are FramePointsProvider centers passed through
 * mapToPhoto, which reads the frameRect left by the latest onDraw.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class CollageView3 extends View implements ElementActions {

	/**
	 * Holds TextSticker and ImageSticker objects. List order is the draw order within each pass,
	 * and hit tests scan it from the end, so the last item counts as topmost.
	 */
	private ArrayList items = new ArrayList();

	private Bitmap addIconBitmap;
	private Bitmap overlayBitmap;

	private FramePointsProvider framePoints;
	private Bitmap backgroundBitmap, frameBitmap;
	private Rect clipRect;

	private int count = 0;

	/**
	 * The handler gets this view as its ElementActions, so it can find and transform items;
	 * touchPointers keeps a copy of the latest touch for drawing the guides.
	 */
	private TouchHandler gestureHandler = new TouchHandler(this);
	private TouchState touchPointers = new TouchState();
	private boolean drawGuides = true;
	/**
	 * Bit flags read in getItemTransform: the bit with value 2 selects separate x/y scaling
	 * instead of uniform scaling, and the bit with value 1 enables rotation. The default 1 means
	 * uniform scale plus rotation.
	 */
	private int mode = 1;

	private Paint guidePaint = new Paint();

	/**
	 * After each onDraw, left and right hold the horizontal offset of the fitted area, and top and
	 * bottom hold its vertical offset; mapToPhoto reads these offsets.
	 */
	public RectF frameRect = new RectF();
	/**
	 * One ImageSprite per frame slot, with 1-based slotNumber and the total slotCount.
	 */
	public ArrayList frameSlots = new ArrayList();

	private int frameIndex, brushSize;

	private Context context;

	private Point origin;

	/**
	 * framesLoaded stops onDraw from rebuilding the slots on every frame; setFrameSource clears it
	 * so the next draw builds them again.
	 */
	private boolean framesLoaded = false, drawMode;
	private float lastX, lastY;
	private int color = Color.RED;
	/**
	 * currentPath is the stroke being drawn; finished strokes go to strokes, and undone ones wait
	 * in redoStrokes until a new stroke clears them.
	 */
	public Path currentPath;
	public Paint brushPaint;
	public ArrayList strokes;
	private ArrayList redoStrokes;
	/**
	 * While frozen is true, onDraw neither builds nor draws slot icons.
	 */
	public boolean frozen = false;

	private ItemSelectListener2 tapListener;

	/**
	 * Both shorter constructors chain down to the three-argument one, which sets up the brush: 10
	 * px wide, round joins and caps, red.
	 */
	public CollageView3(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public CollageView3(Context context) {
		this(context, null);
		this.context = context;
	}

	public CollageView3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		framePoints = new FramePointsProvider();

		brushSize = 10;
		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(color);
		currentPath = new Path();
		strokes = new ArrayList();
		redoStrokes = new ArrayList();
	}

	/**
	 * Appends to the top of the stack; applyItemEffect and applyAllItems then act on this last
	 * element.
	 */
	public void addItem(Object item) {
		items.add(item);
	}

	/**
	 * Lays out the most recently added item, so it has to follow addItem; on an empty list get(-1)
	 * throws. With no rect, only an ImageSticker gets initLayout. With a rect, an ImageSticker is
	 * placed in it (clipped by the brush path when one is given) and a TextSticker is placed in
	 * the rect.
	 */
	public void applyItemEffect(Context context, RectF frameRect, Path brush) {
		Resources res = context.getResources();
		int index = items.size();
		if (frameRect == null) {
			if (items.get(index - 1) instanceof ImageSticker) {
				((ImageSticker) items.get(index - 1)).initLayout(res);
			}
		} else {
			if (brush != null) {
				if (items.get(index - 1) instanceof ImageSticker) {
					((ImageSticker) items.get(index - 1)).placeInRectWithPath(
							res, frameRect, brush);
				} else {
					((TextSticker) items.get(index - 1)).placeInRect(res,
							frameRect);
				}
			} else {
				if (items.get(index - 1) instanceof ImageSticker) {
					((ImageSticker) items.get(index - 1)).placeInRect(res,
							frameRect);
				} else {
					((TextSticker) items.get(index - 1)).placeInRect(res,
							frameRect);
				}
			}
		}
	}

	/**
	 * When isAll is true, runs initLayout on the last item if it is an ImageSticker; allBitmaps is
	 * not read here.
	 */
	public void applyAllItems(Context context, boolean isAll, int[] allBitmaps) {
		Resources res = context.getResources();
		int index = items.size();
		if (isAll) {
			if (items.get(index - 1) instanceof ImageSticker) {
				((ImageSticker) items.get(index - 1)).initLayout(res);
			}
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With a background but no frame, the background is drawn aspect-fitted and centred.
		// Example: a 1080x1920 view and a 1000x500 bitmap give a ratio of 2.0 and a height of 540,
		// so the top offset is (1920-540)/2 = 690 and the rect is (0,690,1080,1230).
		if (frameBitmap == null && backgroundBitmap != null) {
			float chk2 = 1.0f * backgroundBitmap.getWidth()
					/ backgroundBitmap.getHeight() * 1.0f;
			float chk = 1.0f * getWidth() / chk2;
			float chk3 = getWidth();
			frameRect.top = (getHeight() - chk) / 2.0f;
			frameRect.bottom = (getHeight() - chk) / 2.0f;
			frameRect.left = 0.0f;
			frameRect.right = 0.0f;

			if (chk > 1.0f * getHeight()) {
				chk = getHeight();
				chk3 = 1.0f * getHeight() * chk2;
				frameRect.left = (getWidth() - chk3) / 2.0f;
				frameRect.right = (getWidth() - chk3) / 2.0f;
				frameRect.top = 0.0f;
				frameRect.bottom = 0.0f;
			}

			Rect photoClipRect = new Rect((int) frameRect.left,
					(int) frameRect.top, (int) (chk3 + frameRect.left),
					(int) (chk + frameRect.top));
			canvas.drawBitmap(backgroundBitmap, null, photoClipRect, null);

		}

		// The fit follows the background, else the frame, else the view's own ratio. A 500x1000
		// bitmap in a 1080x1920 view gives a height of 2160, which is over 1920, so it is
		// width-limited instead: 960 wide with a left offset of 60. Text stickers use
		// photoClipRect when they draw.
		Bitmap fitBitmap = backgroundBitmap != null ? backgroundBitmap : frameBitmap;
		float chk2 = fitBitmap == null ? 1.0f * getWidth() / getHeight()
				: 1.0f * fitBitmap.getWidth() / fitBitmap.getHeight() * 1.0f;
		float chk = 1.0f * getWidth() / chk2;
		float chk3 = getWidth();
		frameRect.top = (getHeight() - chk) / 2.0f;
		frameRect.bottom = (getHeight() - chk) / 2.0f;
		frameRect.left = 0.0f;
		frameRect.right = 0.0f;

		if (chk > 1.0f * getHeight()) {
			chk = getHeight();
			chk3 = 1.0f * getHeight() * chk2;
			frameRect.left = (getWidth() - chk3) / 2.0f;
			frameRect.right = (getWidth() - chk3) / 2.0f;
			frameRect.top = 0.0f;
			frameRect.bottom = 0.0f;
		}

		Rect photoClipRect = new Rect((int) frameRect.left,
				(int) frameRect.top, (int) (chk3 + frameRect.left),
				(int) (chk + frameRect.top));

		// First pass: text stickers and non-floating image stickers, which sit under the frame
		// bitmap.
		int itemCount = items.size();
		int i;
		for (i = 0; i < itemCount; i++) {
			if (items.get(i) instanceof TextSticker) {
				((TextSticker) items.get(i)).draw(canvas, photoClipRect);
			} else {
				if (items.get(i) instanceof ImageSticker
						&& ((ImageSticker) items.get(i)).isFloating() == false) {
					((ImageSticker) items.get(i)).draw(canvas);
				}
			}
		}
		// The frame layer refits the rect to the frame's own ratio and then draws frame,
		// background and overlay into it, in that order.
		if (frameBitmap != null) {

			chk2 = 1.0f * frameBitmap.getWidth()
					/ frameBitmap.getHeight() * 1.0f;
			chk = 1.0f * getWidth() / chk2;
			chk3 = getWidth();
			frameRect.top = (getHeight() - chk) / 2.0f;
			frameRect.bottom = (getHeight() - chk) / 2.0f;
			frameRect.left = 0.0f;
			frameRect.right = 0.0f;

			if (chk > 1.0f * getHeight()) {
				chk = getHeight();
				chk3 = 1.0f * getHeight() * chk2;
				frameRect.left = (getWidth() - chk3) / 2.0f;
				frameRect.right = (getWidth() - chk3) / 2.0f;
				frameRect.top = 0.0f;
				frameRect.bottom = 0.0f;
			}

			clipRect = new Rect((int) frameRect.left, (int) frameRect.top,
					(int) (chk3 + frameRect.left), (int) (chk + frameRect.top));

			// This clip is not restored, so everything drawn later in this call (floating
			// stickers, strokes, guides) is cut to the frame area.
			canvas.clipRect(clipRect);

			canvas.drawBitmap(frameBitmap, null, clipRect, null);

			if (backgroundBitmap != null)
				canvas.drawBitmap(backgroundBitmap, null, clipRect, null);

			if (overlayBitmap != null)
				canvas.drawBitmap(overlayBitmap, null, clipRect, null);

			// Slots are built lazily on the first unfrozen draw after setFrameSource, once
			// frameRect is current. Each center is mapped to view coordinates and gets the add
			// icon.
			if (frozen == false) {
				if (framesLoaded == false) {
					float[][] points = framePoints.getCenters(frameIndex);
					if (points != null) {
						for (i = 0; i < points.length; i++) {
							float x = points[i][0];
							float y = points[i][1];
							PointF p = mapToPhoto(origin, x, y);
							ImageSprite frm = new ImageSprite(addIconBitmap, p.x,
									p.y);
							frm.slotNumber = (i + 1);
							frm.slotCount = points.length;
							frameSlots.add(frm);
						}
						framesLoaded = true;
					}
				}

				// Only unfilled slots show their icon; markFrameDone sets filled.
				if (frozen == false) {
					for (i = 0; i < frameSlots.size(); i++) {
						if (((ImageSprite) frameSlots.get(i)).filled == false) {
							((ImageSprite) frameSlots.get(i)).draw(canvas);
						}
					}
				}
			}

		}

		// Second pass: floating image stickers above the frame. Text stickers are drawn again
		// here, on top of the frame.
		for (i = 0; i < itemCount; i++) {
			if (items.get(i) instanceof TextSticker) {
				((TextSticker) items.get(i)).draw(canvas, photoClipRect);
			} else if (items.get(i) instanceof ImageSticker
					&& ((ImageSticker) items.get(i)).isFloating()) {
				((ImageSticker) items.get(i)).draw(canvas);
			}
		}

		// Finished strokes are drawn with their own copied paints, then the live path with the
		// current brush.
		for (Stroke stroke : (ArrayList<Stroke>) strokes) {
			canvas.drawPath(stroke.getPath(), stroke.getPaint());
		}
		canvas.drawPath(currentPath, brushPaint);

		if (drawGuides) {
			drawTouchGuides(canvas);
		}
	}

	public void onStickerSelected(int stickerId) {

	}

	/**
	 * Draws one circle per pointer, at most two, with radius pressure*40 (pressure 0.5 gives 20
	 * px), and joins two pointers with a 2 px line.
	 */
	private void drawTouchGuides(Canvas canvas) {
		if (this.touchPointers.isDown()) {
			float[] xs = this.touchPointers.getXs();
			float[] ys = this.touchPointers.getYs();
			float[] ps = this.touchPointers.getPressures();

			guidePaint.setColor(Color.BLUE);
			guidePaint.setStrokeWidth(1);
			guidePaint.setStyle(Paint.Style.STROKE);
			guidePaint.setAntiAlias(true);

			int numPointers = Math.min(this.touchPointers.getPointerCount(), 2);
			for (int i = 0; i < numPointers; i++) {
				float pressureLevel = ps[i];
				float pressureRadius = pressureLevel * 20.0f * 2.0f;
				canvas.drawCircle(xs[i], ys[i], pressureRadius, guidePaint);

			}
			if (numPointers == 2) {
				guidePaint.setStrokeWidth(2);
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], guidePaint);
			}
		}
	}

	// touch events

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// getAction() is not masked, so only plain down, move and up match; every event redraws
		// and is consumed.
		if (drawMode) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(event);
				break;
			case MotionEvent.ACTION_MOVE:
				continueStroke(event);
				break;
			case MotionEvent.ACTION_UP:
				finishStroke(event);
			}
			invalidate();
			return true;

		} else {

			boolean consumed = false;
			float touchx = event.getRawX();
			float touchy = event.getRawY();
			// Slot icons are hit-tested with raw screen coordinates on down only. A tap on an
			// unfilled slot reports the frame index and 1-based slot number and ends handling, so
			// buttonListener has to be set by then. Filled or missed slots fall through to the
			// gesture handler.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				for (int i = 0; i < frameSlots.size(); i++) {

					ImageSprite frm = (ImageSprite) frameSlots.get(i);
					if (frm != null && frm.hitTest(touchx, touchy)) {

						if (frm.filled == false) {
							buttonListener.onEmptySlotTapped(frameIndex,
									frm.slotNumber);
							return true;
						}
					}
				}
			}

			consumed |= gestureHandler.onTouchEvent(event);
			return consumed;
		}
	}

	/**
	 * Ends the curve at the last move point, not the up point. It stores a copy of the paint so
	 * later colour or size changes leave the stroke alone, empties redo, and starts a fresh Path
	 * so the stored one is not reset by the next stroke.
	 */
	private void finishStroke(MotionEvent event) {
		currentPath.lineTo(lastX, lastY);
		strokes.add(new Stroke(currentPath, brushSize, color, new Paint(
				brushPaint)));
		redoStrokes.clear();
		currentPath = new Path();
	}

	/**
	 * Smooths the line with a quadratic curve that uses the previous point as control and ends at
	 * the midpoint. Example: last (0,0), new (10,20) gives a segment ending at (5,10).
	 */
	private void continueStroke(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
		this.lastX = x;
		this.lastY = y;
	}

	/**
	 * Reset clears the previous in-progress path before moving to the touch point.
	 */
	private void startStroke(MotionEvent event) {
		currentPath.reset();
		currentPath.moveTo(event.getX(), event.getY());
		lastX = event.getX();
		lastY = event.getY();
	}

	/* call back method custom listener */

	private EmptySlotListener5 buttonListener;

	public void setOnButtonClickListener(EmptySlotListener5 listener) {
		this.buttonListener = listener;
	}

	/**
	 * Search order is text stickers, then floating image stickers, then the rest, each scanned
	 * from the end. Overlays therefore win over collage photos even if added earlier. Returns null
	 * when nothing contains the touch center.
	 */
	@Override
	public Object itemAt(TouchState touch) {
		float x = touch.getCenterX();
		float y = touch.getCenterY();

		int size = items.size();

		// Check overlay elements first (especially floating ones).
		for (int i = size - 1; i >= 0; i--) {
			Object key = items.get(i);
			if (key instanceof TextSticker) {
				boolean hit = ((TextSticker) key).containsPoint(x, y);
				if (hit) {
					return key;
				}
			}
		}

		for (int i = size - 1; i >= 0; i--) {
			Object key = items.get(i);
			if (key instanceof ImageSticker
					&& ((ImageSticker) key).isFloating() == true) {
				boolean hit = ((ImageSticker) key).containsPoint(x, y);
				if (hit) {
					return key;
				}
			}
		}

		// Then check collage elements.
		for (int i = size - 1; i >= 0; i--) {
			Object key = items.get(i);
			if (key instanceof ImageSticker
					&& ((ImageSticker) key).isFloating() == false) {
				boolean hit = ((ImageSticker) key).containsPoint(x, y);
				if (hit) {
					return key;
				}
			}
		}
		return null;
	}

	/**
	 * Moving the key to the end of the list draws it last in its pass and lets itemAt find it
	 * first.
	 */
	@Override
	public void selectItem(Object key, TouchState touch) {
		touchPointers.copyFrom(touch);
		if (key != null) {
			items.remove(key);
			items.add(key);
		}
		this.invalidate();
	}

	/**
	 * Reports the item's center, its average scale (scaleX 1.0 and scaleY 2.0 give 1.5), its
	 * per-axis scales, its rotation and flags taken from mode. With mode 1 the first and last
	 * flags are true and the middle one false. Image stickers also become selectedItem.
	 */
	@Override
	public void getItemTransform(Object key, TransformState state) {
		ImageSticker tle;
		if (key instanceof TextSticker) {
			TextSticker te = (TextSticker) key;
			state.setTransform(te.getCenterX(), te.getCenterY(),
					(mode & 2) == 0, (te.getScaleX() + te.getScaleY()) / 2, (mode
									& 2) != 0, te.getScaleX(),
					te.getScaleY(), (mode & 1) != 0, te.getRotation());

		} else if (key instanceof ImageSticker) {
			tle = (ImageSticker) key;
			selectedItem = tle;
			state.setTransform(tle.getCenterX(), tle.getCenterY(),
					(mode & 2) == 0, (tle.getScaleX() + tle.getScaleY()) / 2, (mode
									& 2) != 0, tle.getScaleX(),
					tle.getScaleY(), (mode & 1) != 0, tle.getRotation());

		} else {
			tle = (ImageSticker) key;
			selectedItem = tle;
			state.setTransform(tle.getCenterX(), tle.getCenterY(),
					(mode & 2) == 0, (tle.getScaleX() + tle.getScaleY()) / 2, (mode
									& 2) != 0, tle.getScaleX(),
					tle.getScaleY(), (mode & 1) != 0, tle.getRotation());

		}

	}

	/**
	 * Same read as getItemTransform, but it returns a new TransformState instead of filling one
	 * passed in.
	 */
	public TransformState readTransform(Object key) {
		ImageSticker tle;
		TransformState state = new TransformState();
		if (key instanceof TextSticker) {
			TextSticker te = (TextSticker) key;
			state.setTransform(te.getCenterX(), te.getCenterY(),
					(mode & 2) == 0, (te.getScaleX() + te.getScaleY()) / 2, (mode
									& 2) != 0, te.getScaleX(),
					te.getScaleY(), (mode & 1) != 0, te.getRotation());
		} else if (key instanceof ImageSticker) {
			tle = (ImageSticker) key;
			selectedItem = tle;
			state.setTransform(tle.getCenterX(), tle.getCenterY(),
					(mode & 2) == 0, (tle.getScaleX() + tle.getScaleY()) / 2, (mode
									& 2) != 0, tle.getScaleX(),
					tle.getScaleY(), (mode & 1) != 0, tle.getRotation());
		} else {
			tle = (ImageSticker) key;
			selectedItem = tle;
			state.setTransform(tle.getCenterX(), tle.getCenterY(),
					(mode & 2) == 0, (tle.getScaleX() + tle.getScaleY()) / 2, (mode
									& 2) != 0, tle.getScaleX(),
					tle.getScaleY(), (mode & 1) != 0, tle.getRotation());
		}
		return state;
	}

	/**
	 * Applies the handler's new transform to the item and redraws only when the item's
	 * applyTransform returns true; that result is handed back to the caller.
	 */
	@Override
	public boolean setItemTransform(Object key, TransformState state,
			TouchState touch) {
		touchPointers.copyFrom(touch);
		boolean delayedUpdate = false;
		if (key instanceof ImageSticker) {
			delayedUpdate = ((ImageSticker) key).applyTransform(state);
		} else {
			delayedUpdate = ((TextSticker) key).applyTransform(state);
		}

		if (delayedUpdate) {
			invalidate();
		}
		return delayedUpdate;
	}

	private ImageSticker selectedItem;

	public Bitmap getFrameBitmap() {
		return frameBitmap;
	}

	/**
	 * Stores and redraws; the return value is 0 on every call.
	 */
	public int setFrameBitmap(Bitmap bitmap) {
		this.frameBitmap = bitmap;
		invalidate();
		return 0;
	}

	/**
	 * Sets what slot building needs (frame index, icon, origin) and drops existing slots so the
	 * next onDraw rebuilds them.
	 */
	public void setFrameSource(int frameItemIndex, Bitmap addIcon,
			Point frameOrigin) {
		this.frameIndex = frameItemIndex;
		this.addIconBitmap = addIcon;
		this.origin = frameOrigin;
		frameSlots.clear();
		framesLoaded = false;
	}

	/**
	 * Maps a point in frame-bitmap pixels to view coordinates. The frame bitmap and origin have to
	 * be set. Example: origin (1080,1920), frameRect left 0 and top 690, bitmap 1000x500 give a
	 * width of 1080 and a height of 1920-1380 = 540, so (500,250) maps to (540, 250*540/500+690 =
	 * 960).
	 */
	public PointF mapToPhoto(Point origin, float x, float y) {
		PointF point = new PointF();

		Bitmap photo = getFrameBitmap();
		float screenX = origin.x;
		float screenY = origin.y;

		int photoHeight = photo.getHeight() / 1;
		int photoWidth = photo.getWidth() / 1;
		int frameHeight = (int) (screenY - frameRect.top * 2.0f);
		float centerPointX = (int) (screenX - frameRect.left * 2.0f) * 1.0f
				/ photoWidth * 1.0f * x + frameRect.left;
		float centerPointY = y * (frameHeight * 1.0f / photoHeight * 1.0f)
				+ frameRect.top;
		point.x = centerPointX;
		point.y = centerPointY;
		return point;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		this.backgroundBitmap = bitmap;
		this.invalidate();
	}

	@Override
	public void onItemDoubleTapped(Object key, TouchState touch) {
		tapListener.onItemSelected(key, touch, -1);
	}

	public void setOnTapListener(ItemSelectListener2 listener) {
		this.tapListener = listener;
	}

	public void removeItem(Object key) {
		items.remove(key);
		this.invalidate();
	}

	/**
	 * index is 0-based into frameSlots, while slotNumber is 1-based, so slot n is index n-1.
	 */
	public void markFrameDone(int index) {
		((ImageSprite) frameSlots.get(index)).filled = true;
	}

	public void setDrawMode(boolean draw) {
		drawMode = draw;
	}

	public void setCount(int size) {
		count = size;
	}

	public int getCount() {
		return count;
	}

	public void setBrushSize(int brushsize) {
		this.brushSize = brushsize;
		brushPaint.setStrokeWidth(brushSize);
		invalidate();
	}

	public void setDrawColor(int color) {
		this.color = color;
		brushPaint.setColor(this.color);
		invalidate();
	}

	/**
	 * undo and redo move the newest stroke between the two lists and do nothing when the source
	 * list is empty.
	 */
	public void undo() {
		if (strokes.size() > 0) {
			redoStrokes.add((Stroke) strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (redoStrokes.size() > 0) {
			strokes.add((Stroke) redoStrokes.remove(redoStrokes.size() - 1));

			invalidate();
		}
	}

	public int getNumberOfRectInFrame() {
		return frameSlots.size();
	}

	/**
	 * Recycles the previous frame bitmap unless it is already recycled, then rebuilds the slots
	 * right away from this frame's centers. It uses the frameRect from the last draw and the
	 * origin from setFrameSource, and sets framesLoaded so onDraw does not rebuild them.
	 */
	public void loadFrame(Bitmap frameBitmap, int frameIndex2) {

		this.frameIndex = frameIndex2;

		if (this.frameBitmap != null) {

			if (this.frameBitmap.isRecycled() == false) {
				this.frameBitmap.recycle();
				this.frameBitmap = null;
				System.gc();
			}
		}

		this.frameBitmap = frameBitmap;

		float[][] fp = framePoints.getCenters(frameIndex);

		ArrayList<ImageSprite> items = new ArrayList<ImageSprite>();
		for (int i = 0; i < fp.length; i++) {
			PointF p = mapToPhoto(origin, fp[i][0], fp[i][1]);
			ImageSprite frm = new ImageSprite(addIconBitmap, p.x, p.y);
			frm.slotNumber = (i + 1);
			frm.slotCount = fp.length;
			items.add(frm);
		}
		frameSlots.clear();
		frameSlots.addAll(items);
		framesLoaded = true;
		this.invalidate();
	}

	/**
	 * Removes every non-floating image sticker; i-- rechecks the index after the list shifts left.
	 * It does not redraw.
	 */
	public void removeSlotPhotos() {

		for (int i = 0; i < items.size(); i++) {

			if (items.get(i) instanceof ImageSticker) {

				if (((ImageSticker) items.get(i)).isFloating() == false) {
					items.remove(i);
					i--;
				}

			}
		}

	}

}
