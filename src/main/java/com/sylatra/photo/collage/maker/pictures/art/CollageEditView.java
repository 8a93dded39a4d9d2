/*
 * Draws a collage editor and routes its touches. Drawing stacks an optional base bitmap, the
 * non-floating image stickers, a centred aspect-fitted photo with its overlays and template slot
 * markers, the floating image stickers and text, then the brush strokes. The view implements
 * ElementActions, so TouchHandler asks it which item lies under a touch (itemAt), reads that
 * item's transform and writes it back (setItemTransform). The order of the items list is the
 * z-order within each layer, and selectItem moves a picked item to the end. setTemplate must
 * supply the template index, stamp bitmap and origin before slots are built, because slot
 * placement goes through toPhotoCoords, which reads origin and the photo.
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
import java.util.List;

public class CollageEditView extends View implements ElementActions {
	/**
	 * Mixed list of ImageSticker and TextSticker with no element type, so each use checks with
	 * instanceof; a later index draws later and is hit-tested first within its layer.
	 */
	private ArrayList items;
	/**
	 * Set as a side effect of getItemTransform and getItemState to the last image sticker whose
	 * transform was read.
	 */
	private ImageSticker selectedItem;
	private TouchHandler gestureHandler;
	private TouchState touchTracker;

	/**
	 * The bit with value 2 chooses between the averaged-scale flag (bit clear) and the
	 * per-axis-scale flag (bit set) passed to setTransform; the bit with value 1 is passed as the
	 * flag next to the rotation. The default 1 gives averaged scale with that flag on.
	 */
	private int editFlags = 1;
	private Paint circlePaint;
	private Context context;
	private OnTapListener tapListener;
	/**
	 * When true, onDraw ends by overlaying circles for the active touches.
	 */
	private boolean showTouchPoints = true;
	/**
	 * Switches onTouchEvent between brush drawing and sticker or slot gestures.
	 */
	private boolean drawEnabled;

	/**
	 * Reused by every aspect fit in onDraw, so after a draw it holds the margins of the last
	 * bitmap fitted, which toPhotoCoords reads; top equals bottom and left equals right.
	 */
	public RectF bounds;
	private Rect clipBounds;
	/**
	 * ImageSprite markers, one per template point and numbered from 1; onDraw draws the unfilled
	 * ones and onTouchEvent hit-tests them.
	 */
	public ArrayList frameSlots;
	private CollageFrames templateProvider;
	/**
	 * Keeps onDraw from rebuilding the slots on every frame; setTemplate empties the slots but
	 * does not reset this flag.
	 */
	private boolean framesLoaded = false;
	private int templateIndex;
	private Bitmap photo, baseBitmap;

	public Paint brushPaint;
	public Path currentPath;
	/**
	 * Finished Stroke objects, redrawn in order on each draw; undo and redo move the last entry
	 * between this list and undoneStrokes.
	 */
	public ArrayList strokes;
	private ArrayList undoneStrokes;
	private int drawColor = Color.RED;
	private int brushSize = 10;
	/**
	 * When true, onDraw neither builds nor draws the slot markers.
	 */
	public boolean locked = false;

	/**
	 * Previous point of the stroke in progress, used as the control point of the next quadratic
	 * segment.
	 */
	private float lastY;
	private float lastX;

	public CollageEditView(Context context) {
		this(context, null);
		this.context = context;
	}

	public CollageEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * Every constructor ends here, so all lists, paints and the template provider exist before any
	 * draw or touch; the brush starts red, 10 px wide, with round joins and caps.
	 */
	public CollageEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		items = new ArrayList();
		gestureHandler = new TouchHandler(this);
		touchTracker = new TouchState();
		circlePaint = new Paint();
		bounds = new RectF();
		frameSlots = new ArrayList();
		this.context = context;
		templateProvider = new CollageFrames();

		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(drawColor);

		currentPath = new Path();
		strokes = new ArrayList();
		undoneStrokes = new ArrayList();
	}

	/**
	 * Appends the sticker on top of the z-order; placeLastItem or layoutLastItem then position it.
	 */
	public void addItem(Object sticker) {
		items.add(sticker);
	}

	/**
	 * Lays out the most recently added item. A null rect gives an image its default layout and
	 * leaves text as it is, a rect with a path fits an image into the path, and a rect alone fits
	 * either kind into the rect. An empty list throws, because index size-1 is read.
	 */
	public void placeLastItem(Context context, RectF rect, Path path) {
		Resources res = context.getResources();
		int pos = items.size();
		if (rect == null) {
			if (items.get(pos - 1) instanceof ImageSticker) {
				ImageSticker imgSticker = (ImageSticker) items.get(pos - 1);
				imgSticker.initLayout(res);
			}
		} else if (path != null) {
			if (items.get(pos - 1) instanceof ImageSticker) {
				ImageSticker imgSticker = (ImageSticker) items.get(pos - 1);
				imgSticker.placeInRectWithPath(res, rect, path);
			} else {
				TextSticker txtSticker = (TextSticker) items.get(pos - 1);
				txtSticker.placeInRect(res, rect);
			}
		} else {
			if (items.get(pos - 1) instanceof ImageSticker) {
				ImageSticker imgSticker = (ImageSticker) items.get(pos - 1);
				imgSticker.placeInRect(res, rect);
			} else {
				TextSticker txtSticker = (TextSticker) items.get(pos - 1);
				txtSticker.placeInRect(res, rect);
			}
		}
	}

	public void layoutLastItem(Context context, boolean isfitTrue,
			int[] r_array) {
		Resources res = context.getResources();
		int pos = items.size();
		if (isfitTrue && items.get(pos - 1) instanceof ImageSticker) {
			ImageSticker imgSticker = (ImageSticker) items.get(pos - 1);
			imgSticker.initLayout(res);
		}
	}

	public void setOnTapListener(OnTapListener listener) {
		tapListener = listener;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Rect imageBounds = null;

		// default blank image
		if (photo == null && baseBitmap != null) {
			// Aspect fit: the bitmap first takes the full view width. For example, a 1000x500
			// bitmap in a 600x800 view has ratio 2, height 300 and top margin (800-300)/2=250. If
			// the height would exceed the view, the height is capped and the width is derived from
			// it, centred horizontally.
			float width = baseBitmap.getWidth();
			float ratio = baseBitmap.getWidth() * 1f
					/ baseBitmap.getHeight() * 1f;
			float height = getWidth() * 1f / ratio;
			width = getWidth();

			// fit the image into the view, keeping its aspect ratio
			bounds.top = (getHeight() - height) / 2f;
			bounds.bottom = (getHeight() - height) / 2f;
			bounds.left = 0;
			bounds.right = 0;
			if (height > getHeight() * 1f) {
				height = getHeight() * 1f;
				width = getHeight() * 1f * ratio;

				bounds.left = (getWidth() - width) / 2f;
				bounds.right = (getWidth() - width) / 2f;
				bounds.top = 0;
				bounds.bottom = 0;
			}
			imageBounds = new Rect((int) bounds.left, (int) bounds.top,
					(int) (width + bounds.left), (int) (height + bounds.top));
			// draw the background image
			canvas.drawBitmap(baseBitmap, null, imageBounds, null);
		}

		// Runs whenever a base bitmap exists, so imageBounds is also set when a photo is shown;
		// the text stickers below receive it, and it stays null without a base bitmap.
		float width, ratio, height;
		if (baseBitmap != null) {
			width = baseBitmap.getWidth();
			ratio = baseBitmap.getWidth() * 1f / baseBitmap.getHeight() * 1f;
			height = getWidth() * 1f / ratio;
			width = getWidth();

			// fit the image into the view, keeping its aspect ratio
			bounds.top = (getHeight() - height) / 2f;
			bounds.bottom = (getHeight() - height) / 2f;
			bounds.left = 0;
			bounds.right = 0;
			if (height > getHeight() * 1f) {
				height = getHeight() * 1f;
				width = getHeight() * 1f * ratio;

				bounds.left = (getWidth() - width) / 2f;
				bounds.right = (getWidth() - width) / 2f;
				bounds.top = 0;
				bounds.bottom = 0;
			}
			imageBounds = new Rect((int) bounds.left, (int) bounds.top,
					(int) (width + bounds.left), (int) (height + bounds.top));
		}

		// Stacking follows from the order of these passes: base, lower images, photo group,
		// floating images and text, strokes, touch circles.
		for (int i = 0, size = items.size(); i < size; i++) {
			if (items.get(i) instanceof TextSticker) {
				// text is drawn once, above the photo, in the loop below
			} else {
				// image layers that are not flipped are drawn below the photo
				if ((items.get(i) instanceof ImageSticker)
						&& !(((ImageSticker) items.get(i)).isFloating())) {
					ImageSticker s = (ImageSticker) items.get(i);
					s.draw(canvas);
				}
			}
		}

		// The photo gets the same fit, leaving bounds holding its margins for the slot placement
		// further down.
		if (photo != null) {
			width = photo.getWidth();
			ratio = photo.getWidth() * 1f / photo.getHeight() * 1f;
			height = getWidth() * 1f / ratio;
			width = getWidth();

			// fit the photo into the view, keeping its aspect ratio
			bounds.top = (getHeight() - height) / 2f;
			bounds.bottom = (getHeight() - height) / 2f;
			bounds.left = 0;
			bounds.right = 0;
			if (height > getHeight() * 1f) {
				height = getHeight() * 1f;
				width = getHeight() * 1f * ratio;

				bounds.left = (getWidth() - width) / 2f;
				bounds.right = (getWidth() - width) / 2f;
				bounds.top = 0;
				bounds.bottom = 0;

			}

			clipBounds = new Rect((int) bounds.left, (int) bounds.top,
					(int) (width + bounds.left), (int) (height + bounds.top));

			// The clip is never restored in onDraw, so everything drawn after this point,
			// including floating stickers, text and strokes, is cut to the photo rectangle.
			canvas.clipRect(clipBounds);

			canvas.drawBitmap(photo, null, clipBounds, null);
			// The overlays are stretched over the same rectangle as the photo so they line up with
			// it exactly.
			if (baseBitmap != null) {
				canvas.drawBitmap(baseBitmap, null, clipBounds, null);
			}

			if (frameBitmap != null) {
				canvas.drawBitmap(frameBitmap, null, clipBounds, null);
			}

			// add frames sprite
			if (!locked) {
				// Slots are built once, on the first draw that has a photo; template points are
				// scaled by the displayed size over the photo size and shifted by the margins.
				if (!framesLoaded) {
					float points[][] = templateProvider
							.pointsForDrawable(templateIndex);
					if (points != null) {
						for (int i = 0; i < points.length; i++) {
							float x = points[i][0];
							float y = points[i][1];
							// transform coordinates to photo coordinates
							PointF p = toPhotoCoords(origin, x, y);
							ImageSprite sprite = new ImageSprite(stampBitmap,
									p.x, p.y);
							// Slot numbers are 1-based and go to EmptySlotListener, while
							// markFrameFilled takes the 0-based list index.
							sprite.slotNumber = i + 1;
							sprite.slotCount = points.length;
							frameSlots.add(sprite);
						}
						framesLoaded = true;
					}
				}

				if (!locked) {
					for (int i = 0; i < frameSlots.size(); i++) {
						if (!((ImageSprite) frameSlots.get(i)).filled) {
							((ImageSprite) frameSlots.get(i)).draw(canvas);
						}
					}
				}
			}

		}

		// flipped image layers are drawn above the photo
		for (int i = 0, size = items.size(); i < size; i++) {
			// Text is drawn with imageBounds, which is null when no base bitmap is set.
			if (items.get(i) instanceof TextSticker) {
				TextSticker s = (TextSticker) items.get(i);
				s.draw(canvas, imageBounds);
			} else if ((items.get(i) instanceof ImageSticker)
					&& ((ImageSticker) items.get(i)).isFloating()) {
				ImageSticker s = (ImageSticker) items.get(i);
				s.draw(canvas);
			}
		}

		// draw line
		for (Stroke s : (ArrayList<Stroke>) strokes) {
			canvas.drawPath(s.getPath(), s.getPaint());
		}
		canvas.drawPath(currentPath, brushPaint);

		if (showTouchPoints) {
			drawTouchPoints(canvas);
		}
	}

	public void onFrameChanged(int template) {
	}

	/**
	 * Circle radius is 40 times the pressure, so pressure 0.5 gives 20 px; when two pointers are
	 * down, a line joins them.
	 */
	private void drawTouchPoints(Canvas canvas) {
		if (touchTracker.isDown()) {
			circlePaint.setColor(Color.BLUE);
			circlePaint.setStrokeWidth(1);
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setAntiAlias(true);
			float xs[] = touchTracker.getXs();
			float ys[] = touchTracker.getYs();
			float pressures[] = touchTracker.getPressures();

			// only draw for at most 2 points
			int pointCount = Math.min(touchTracker.getPointerCount(), 2);

			for (int i = 0; i < pointCount; i++) {
				canvas.drawCircle(xs[i], ys[i], 20 * pressures[i] * 2,
						circlePaint);
			}

			if (pointCount == 2) {
				circlePaint.setStrokeWidth(2);
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], circlePaint);
			}
		}
	}

	/**
	 * In draw mode every event is consumed and redrawn. Otherwise, an ACTION_DOWN on an unfilled
	 * slot is reported and consumed before the gesture handler sees it.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;

		// draw line
		if (drawEnabled) {
			// The action is compared without masking, so secondary-pointer events match no case
			// and only cause a redraw.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(event);
				break;
			case MotionEvent.ACTION_MOVE:
				extendStroke(event);
				break;
			case MotionEvent.ACTION_UP:
				finishStroke(event);
				break;
			}
			invalidate();
			handled = true;
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Slot hit tests use raw screen coordinates, unlike the view-local coordinates
				// used for strokes.
				float x = event.getRawX();
				float y = event.getRawY();

				for (int i = 0; i < frameSlots.size(); i++) {
					ImageSprite spot = (ImageSprite) frameSlots.get(i);
					if (spot != null && spot.hitTest(x, y) && !spot.filled) {
						// Requires setOnButtonClickListener to have been called before a slot is
						// tapped.
						this.buttonListener.onEmptySlotTapped(templateIndex, spot.slotNumber);
						return true;
					}
				}
			}

			handled = gestureHandler.onTouchEvent(event);
		}
		return handled;
	}

	/**
	 * Ends the path at the last move point and stores it with a paint copy; the fresh Path stops
	 * the next startStroke from resetting the stored one.
	 */
	private void finishStroke(MotionEvent event) {
		currentPath.lineTo(lastX, lastY);
		strokes.add(new Stroke(currentPath, brushSize, drawColor, new Paint(
				brushPaint)));
		currentPath = new Path();
	}

	private void extendStroke(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Curves toward the midpoint with the previous point as control, for example from last
		// (0,0) and now (10,4) to (5,2), which smooths the line.
		currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

		lastX = x;
		lastY = y;
	}

	/**
	 * Reset drops any unfinished path, and the down point seeds the first control point.
	 */
	private void startStroke(MotionEvent event) {
		currentPath.reset();
		currentPath.moveTo(event.getX(), event.getY());
		lastX = event.getX();
		lastY = event.getY();

	}

	private EmptySlotListener buttonListener;

	public void setOnButtonClickListener(EmptySlotListener listener) {
		this.buttonListener = listener;
	}

	/**
	 * Searches in three passes that mirror the draw order from the top down: text, then floating
	 * images, then lower images, with later entries winning in each pass. Returns null when
	 * nothing contains the touch centre.
	 */
	@Override
	public Object itemAt(TouchState touchState) {
		float x = touchState.getCenterX();
		float y = touchState.getCenterY();

		// topmost is the last element
		int size = items.size();
		for (int i = size - 1; i >= 0; i--) {
			Object item = items.get(i);

			if (item instanceof TextSticker) {
				TextSticker sticker = (TextSticker) item;

				if (sticker.containsPoint(x, y)) {
					return sticker;
				}

			}
		}

		for (int i = size - 1; i >= 0; i--) {
			Object item = items.get(i);

			if (item instanceof ImageSticker && ((ImageSticker) item).isFloating()) {
				ImageSticker sticker = (ImageSticker) item;

				if (sticker.containsPoint(x, y)) {
					return sticker;
				}

			}
		}

		// nothing found, then check the remaining image layers
		for (int i = size - 1; i >= 0; i--) {
			Object item = items.get(i);
			if (item instanceof ImageSticker && !((ImageSticker) item).isFloating()) {
				ImageSticker sticker = (ImageSticker) item;

				if (sticker.containsPoint(x, y)) {
					return sticker;
				}
			}

		}
		// nothing found
		return null;

	}

	/**
	 * Moving the object to the end puts it on top of its layer for both drawing and hit testing; a
	 * null object only records the touch.
	 */
	@Override
	public void selectItem(Object object, TouchState touchState) {
		touchTracker.copyFrom(touchState);

		if (object != null) {
			// bring the element to the top
			items.remove(object);
			items.add(object);
		}
		invalidate();
	}

	@Override
	public void getItemTransform(Object item, TransformState state) {
		if (item instanceof TextSticker) {
			TextSticker sticker = (TextSticker) item;
			state.setTransform(sticker.getCenterX(), sticker.getCenterY(), (editFlags & 2) == 0,
					(sticker.getScaleX() + sticker.getScaleY()) / 2,
					(editFlags & 2) != 0, sticker.getScaleX(),
					sticker.getScaleY(), (editFlags & 1) != 0,
					sticker.getRotation());
		} else {

			selectedItem = (ImageSticker) item;
			state.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(editFlags & 2) == 0,
					(selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
					(editFlags & 2) != 0,
					selectedItem.getScaleX(), selectedItem.getScaleY(),
					(editFlags & 1) != 0,
					selectedItem.getRotation());
		}

	}

	/**
	 * Same values as getItemTransform, but written into a new TransformState that is returned.
	 */
	public TransformState getItemState(Object item) {
		TransformState state = new TransformState();
		if (item instanceof TextSticker) {
			TextSticker sticker = (TextSticker) item;
			state.setTransform(sticker.getCenterX(), sticker.getCenterY(), (editFlags & 2) == 0,
					(sticker.getScaleX() + sticker.getScaleY()) / 2,
					(editFlags & 2) != 0, sticker.getScaleX(),
					sticker.getScaleY(), (editFlags & 1) != 0,
					sticker.getRotation());
		} else {

			selectedItem = (ImageSticker) item;
			state.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(editFlags & 2) == 0,
					(selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
					(editFlags & 2) != 0,
					selectedItem.getScaleX(), selectedItem.getScaleY(),
					(editFlags & 1) != 0,
					selectedItem.getRotation());
		}
		return state;
	}

	/**
	 * The sticker reports whether the state changed it; touchTracker is updated in any case for
	 * the touch overlay.
	 */
	@Override
	public boolean setItemTransform(Object item, TransformState state, TouchState touchState) {
		touchTracker.copyFrom(touchState);

		boolean modified;
		if (item instanceof ImageSticker) {
			modified = ((ImageSticker) item).applyTransform(state);
		} else {
			modified = ((TextSticker) item).applyTransform(state);
		}

		if (modified) {
			invalidate(); // invalidate only if something indeed did move

		}

		return modified;

	}

	private Bitmap stampBitmap;
	private Bitmap frameBitmap;
	private Point origin;

	public Bitmap getPhoto() {
		return photo;
	}

	/**
	 * Returns 0 in every case and, unlike setPhotoForTemplate, does not rebuild the slots.
	 */
	public int setPhoto(Bitmap bitmap) {

		this.photo = bitmap;

		invalidate();
		return 0;
	}

	/**
	 * Slots come back on the next draw only while framesLoaded is still false, or through
	 * setPhotoForTemplate.
	 */
	public void setTemplate(int template, Bitmap bitmap, Point origin) {

		this.templateIndex = template;
		this.stampBitmap = bitmap; // bitmap for the frame image
		this.origin = origin;

		// clear the old data
		frameSlots.clear();
	}

	/**
	 * Maps a point in photo pixels to view coordinates, using the margins from the last fit;
	 * origin minus twice the margins gives the displayed size. For example, origin (600,800), top
	 * margin 250 and a photo 500 high give a displayed height of 300, so y=250 maps to
	 * 0.6*250+250=400.
	 */
	public PointF toPhotoCoords(Point origin, float x, float y) {
		PointF result = new PointF();

		Bitmap photo = getPhoto();

		float left = origin.x;

		float top = origin.y;
		// to scale the coordinates..
		int totalHeight = photo.getHeight() / 1;
		int totalWidth = photo.getWidth() / 1;
		int currentHeight = (int) (top - (2 * bounds.top));
		int currentWidth = (int) (left - (2 * bounds.left));

		float xGen = (currentWidth * 1f / totalWidth * 1f) * x + bounds.left;
		float yGen = (currentHeight * 1f / totalHeight * 1f) * y + bounds.top;
		result.x = xGen;
		result.y = yGen;
		return result;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setBaseBitmap(Bitmap bitmap) {
		this.baseBitmap = bitmap;
		invalidate();
	}

	@Override
	public void onItemDoubleTapped(Object object, TouchState touchState) {
		tapListener.onTap(object, touchState, -1);
	}

	public void removeItem(Object item) {
		items.remove(item);
		invalidate();

	}

	/**
	 * Filled slots are no longer drawn or hit-tested.
	 */
	public void markFrameFilled(int position) {
		((ImageSprite) frameSlots.get(position)).filled = true;
	}

	public void setDrawEnabled(boolean isDrawEnabled) {
		drawEnabled = isDrawEnabled;

	}

	private int count = 0;

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setBrushSize(int size) {
		brushSize = size;
		brushPaint.setStrokeWidth(brushSize);
		invalidate();

	}

	public void setDrawColor(int color) {
		drawColor = color;
		brushPaint.setColor(drawColor);
		invalidate();
	}

	/**
	 * Does nothing on an empty list; new strokes leave undoneStrokes as it is, so redo still works
	 * after further drawing.
	 */
	public void undo() {
		if (strokes.size() > 0) {

			undoneStrokes.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (undoneStrokes.size() > 0) {
			strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
			invalidate();

		}
	}

	public int getNumberOfRectInFrame() {
		return frameSlots.size();
	}

	/**
	 * Recycles the previous photo before replacing it, so any other holder of that bitmap must
	 * stop using it. Then rebuilds every slot at once, mapped with the margins from the previous
	 * draw, because onDraw has not yet fitted the new photo.
	 */
	public void setPhotoForTemplate(Bitmap bitmap, int drawable) {
		this.templateIndex = drawable;
		if (photo != null) {
			if (!photo.isRecycled()) {
				photo.recycle();
				photo = null;
				System.gc();
			}
			
		} 
		
		photo=bitmap;
		float points[][] = templateProvider.pointsForDrawable(templateIndex);

		List list = new ArrayList();
		for (int i = 0; i < points.length; i++) {
			float x = points[i][0];
			float y = points[i][1];
			// transform coordinates to photo coordinates
			PointF p = toPhotoCoords(origin, x, y);

			ImageSprite sprite = new ImageSprite(
					stampBitmap, p.x, p.y);
			sprite.slotNumber = i + 1;
			sprite.slotCount = points.length;
			list.add(sprite);
		}
		frameSlots.clear();
		frameSlots.addAll(list);
		framesLoaded=true;

		invalidate();
	}

	/**
	 * Removes each non-floating image sticker and keeps text and floating images; stepping i back
	 * rechecks the entry that shifted into the removed index.
	 */
	public void removeUnlockedItems() {
		boolean isFlip;
		for (int i = 0; i < items.size(); i++) {

			if (items.get(i) instanceof ImageSticker) {
				isFlip = ((ImageSticker) items.get(i)).isFloating();
				if (!isFlip) {
					items.remove(i);
					i--;

				}
			}
		}

	}
}
