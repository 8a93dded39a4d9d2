/*
 * Draws a photo collage and routes touches on it. The frame bitmap (foreground, or the background
 * when there is no foreground) is scaled to fit the view and centred. Image stickers that are not
 * floating are drawn under it, and floating image stickers, text stickers and freehand strokes are
 * drawn over it. Unfilled slot placeholder sprites, built from template layout points, are also
 * drawn. A touch goes to stroke drawing in draw mode, to the empty-slot listener when a down lands
 * on an unfilled slot, and otherwise to a TouchHandler that calls back through the ElementActions
 * methods to pick, select and transform stickers.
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

public class CollageView extends View implements ElementActions {
    /**
     * Holds the TextSticker and ImageSticker objects. Within each drawing layer, later entries are
     * drawn on top and are hit first by itemAt.
     */
    private ArrayList items = new ArrayList();
    private Bitmap backgroundBitmap;
    private Bitmap foregroundBitmap;
    /**
     * Only stored and returned through setCount and getCount within this class.
     */
    private int count = 0;
    private float lastX;
    private float lastY;
    /**
     * The handler is given this view and drives sticker selection and movement through the
     * ElementActions callbacks.
     */
    private TouchHandler touchHandler = new TouchHandler(this);
    /**
     * Updated by copyFrom in selectItem and setItemTransform, and read by drawTouchPoints to show
     * the current fingers.
     */
    private TouchState touchState = new TouchState();
    private boolean showTouchPoints = true;
    /**
     * Bit 2 chooses which of the two scale booleans passed to setTransform is true, and bit 1 sets
     * the boolean that goes with rotation. The value 1 passes true, false, true.
     */
    private int flags = 1;
    private ItemSelectListener tapListener;
    private Paint helperPaint = new Paint();
    /**
     * Rewritten by each fit computation in onDraw, and read by toCanvasPoint. Left and top hold
     * the centring offsets. Right and bottom are given those same offsets, and the drawn width and
     * height are kept separately.
     */
    public RectF bounds = new RectF();
    /**
     * ImageSprite placeholders for template slots. The sprite at index i has slotNumber i + 1.
     */
    public ArrayList rectItems = new ArrayList();
    /**
     * Stops onDraw from rebuilding the slot sprites on every frame. Cleared by setTemplate and set
     * again when the sprites are built.
     */
    private boolean rectsInitialized = false;
    private int drawColor = Color.RED;
    private int brushSize = 10;
    private boolean drawMode;
    private Bitmap frameBitmap;
    /**
     * Set as a side effect whenever a transform is read for an ImageSticker.
     */
    private ImageSticker selectedItem;
    private int templateIndex;
    /**
     * While true, onDraw neither builds nor draws slot sprites.
     */
    public boolean paused = false;
    private EmptySlotListener3 buttonListener;
    private Bitmap overlayBitmap;
    /**
     * Base point from setTemplate that toCanvasPoint scales layout percentages against. It must be
     * set before sprites are built.
     */
    private Point origin;
    private Context context;

    private CollageFrames3 frameProvider;
    public Paint brush;
    /**
     * Stroke currently being drawn. It is replaced by a new Path when the stroke finishes.
     */
    public Path path;
    /**
     * Finished Stroke objects, drawn in order above all stickers.
     */
    public ArrayList strokes;
    /**
     * Strokes taken off by undo. The list is cleared whenever a new stroke finishes, so redo only
     * replays strokes undone since then.
     */
    private ArrayList redoPaths;
    /**
     * Records the foreground rectangle from the last draw.
     */
    private Rect canvasBounds;

    public void addItem(Object obj) {
        items.add(obj);
    }

    /**
     * Lays out the most recently added item, so items must not be empty. With a null rect, only an
     * ImageSticker gets its default layout. Otherwise any item that is not an ImageSticker is cast
     * to TextSticker, and the path only changes how an ImageSticker is placed.
     */
    public void placeLastItem(Context inf, RectF rect, Path path) {
        Resources res = inf.getResources();
        int len = items.size();

        if (rect == null) {

            if (items.get(len - 1) instanceof ImageSticker) {
                ((ImageSticker) items.get(len - 1)).initLayout(res);
            }
        } else {
            if (path != null) {
                if (items.get(len - 1) instanceof ImageSticker) {
                    ((ImageSticker) items.get(len - 1)).placeInRectWithPath(res, rect, path);
                } else {
                    ((TextSticker) items.get(len - 1)).placeInRect(res, rect);
                }
            } else {
                if (items.get(len - 1) instanceof ImageSticker) {

                    ((ImageSticker) items.get(len - 1)).placeInRect(res, rect);


                } else {
                    ((TextSticker) items.get(len - 1)).placeInRect(res, rect);
                }
            }

        }
    }

    /**
     * Does anything only when flag is true and the last item is an ImageSticker. The value array
     * is not read.
     */
    public void layoutLastItem(Context inf, boolean flag, int[] value) {
        Resources res = inf.getResources();
        int len = items.size();
        if (flag == true) {
            if (items.get(len - 1) instanceof ImageSticker) {
                ((ImageSticker) items.get(len - 1)).initLayout(res);
            }
        }
    }


    /**
     * The other constructors chain to this one. It prepares a round-capped, anti-aliased stroke
     * brush using the default width of 10 and red, and empty stroke and redo lists.
     */
    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        frameProvider = new CollageFrames3();

        brush = new Paint();
        brush.setStrokeWidth(brushSize);
        brush.setAntiAlias(true);
        brush.setDither(true);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setColor(drawColor);

        path = new Path();
        strokes = new ArrayList();
        redoPaths = new ArrayList();
    }


    public CollageView(Context context) {
        this(context, null);
        this.context = context;

    }

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public void setOnTapListener(ItemSelectListener listener) {
        this.tapListener = listener;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no foreground, the background alone is fitted and drawn here. When a foreground
        // exists, the background is drawn later into the foreground's rectangle instead.
        if (foregroundBitmap == null && backgroundBitmap != null) {
            // Fit to view: take the full view width and height = width / ratio, and if that is too
            // tall, take the full height and width = height * ratio. Example: a 1000x500 bitmap
            // (ratio 2) in a 1080x1920 view gives height 540, top (1920-540)/2 = 690, and the rect
            // (0,690,1080,1230).
            float ratio = ((backgroundBitmap.getWidth() * 1.0f) / (backgroundBitmap.getHeight() * 1.0f));
            float height = ((1.0f * this.getWidth()) / ratio);
            float width = this.getWidth();
            bounds.top = ((this.getHeight() - height) / 2);
            bounds.bottom = ((this.getHeight() - height) / 2);
            bounds.left = bounds.right = 0;
            if (height > (1.0f * this.getHeight())) {
                height = this.getHeight();
                width = (1.0f * this.getHeight()) * ratio;
                bounds.left = ((this.getWidth() - width) / 2);
                bounds.right = ((this.getWidth() - width) / 2);
                bounds.top = 0;
                bounds.bottom = 0;
            }

            Rect bgRect = new Rect((int) bounds.left, (int) bounds.top, (int) (bounds.left + width), (int) (bounds.top + height));
            canvas.drawBitmap(backgroundBitmap, null, bgRect, null);
        }

        // The same fit is computed for whichever frame bitmap exists, giving bgRect for text
        // stickers. At least one of the background and foreground bitmaps must be non-null here.
        Bitmap sized = backgroundBitmap != null ? backgroundBitmap : foregroundBitmap;
        float ratio = ((sized.getWidth() * 1.0f) / (sized.getHeight() * 1.0f));
        float height = ((1.0f * this.getWidth()) / ratio);
        float width = this.getWidth();
        bounds.top = ((this.getHeight() - height) / 2);
        bounds.bottom = ((this.getHeight() - height) / 2);
        bounds.left = bounds.right = 0;
        if (height > (1.0f * this.getHeight())) {
            height = this.getHeight();
            width = (1.0f * this.getHeight()) * ratio;
            bounds.left = ((this.getWidth() - width) / 2);
            bounds.right = ((this.getWidth() - width) / 2);
            bounds.top = 0;
            bounds.bottom = 0;
        }

        Rect bgRect = new Rect((int) bounds.left, (int) bounds.top, (int) (bounds.left + width), (int) (bounds.top + height));
        int len = items.size();
        // Stickers that are not flipped are drawn beneath the frame
        for (int i = 0; i < len; i++) {
            // Non-floating image stickers go first so the frame bitmaps drawn next can cover them.
            if ((items.get(i) instanceof ImageSticker) && !((ImageSticker) items.get(i)).isFloating()) {
                ((ImageSticker) items.get(i)).draw(canvas);
            }


        }

        if (foregroundBitmap != null) {

            float fgRatio = ((foregroundBitmap.getWidth() * 1.0f) / (foregroundBitmap.getHeight() * 1.0f));
            float fgHeight = ((1.0f * this.getWidth()) / fgRatio);
            float fgWidth = this.getWidth();
            bounds.top = ((this.getHeight() - fgHeight) / 2);
            bounds.bottom = ((this.getHeight() - fgHeight) / 2);
            bounds.left = bounds.right = 0;
            if (fgHeight > (1.0f * this.getHeight())) {
                fgHeight = this.getHeight();
                fgWidth = (1.0f * this.getHeight()) * fgRatio;
                bounds.left = ((this.getWidth() - fgWidth) / 2);
                bounds.right = ((this.getWidth() - fgWidth) / 2);
                bounds.top = 0;
                bounds.bottom = 0;
            }

            Rect fgRect = new Rect((int) bounds.left, (int) bounds.top, (int) (bounds.left + fgWidth), (int) (bounds.top + fgHeight));

            // Records the foreground rectangle.
            this.canvasBounds = fgRect;

            // The clip is not restored, so the bitmaps, slot sprites, floating stickers, text,
            // strokes and touch markers drawn after it in this call stay inside the frame
            // rectangle.
            canvas.clipRect(fgRect);
            canvas.drawBitmap(foregroundBitmap, null, fgRect, null);
            // The background is drawn over the foreground into the same rect, and the overlay then
            // goes on top of both.
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, fgRect, null);
            }
            if (overlayBitmap != null) {
                canvas.drawBitmap(overlayBitmap, null, fgRect, null);
            }

            if (!paused) {
                // Slots are built here, not in setTemplate, because toCanvasPoint needs the
                // foreground bitmap and the bounds just computed in this pass.
                if (!rectsInitialized) {

                    float[][] mList = frameProvider.getLayoutPoints(templateIndex);
                    // When there are no layout points, rectsInitialized stays false, and building
                    // is tried again on the next draw.
                    if (mList != null) {

                        for (int i = 0; i < mList.length; i++) {
                            float tempX = mList[i][0];
                            float tempY = mList[i][1];

                            PointF ans = toCanvasPoint(origin, tempX, tempY);
                            ImageSprite rect = new ImageSprite(frameBitmap, ans.x, ans.y);
                            rect.slotNumber = i + 1;
                            rect.slotCount = mList.length;
                            rectItems.add(rect);
                        }
                        rectsInitialized = true;
                    }
                }

                if (!paused) {
                    for (int i = 0; i < rectItems.size(); i++) {
                        // Filled slots are hidden, so only empty placeholders remain visible and
                        // tappable.
                        if (!((ImageSprite) rectItems.get(i)).filled)
                            ((ImageSprite) rectItems.get(i)).draw(canvas);
                    }
                }

            }


        }
        // Flipped stickers and text are drawn above the frame
        for (int i = 0; i < len; i++) {
            // Text stickers get the fitted frame rect. Floating image stickers are drawn here,
            // above the frame.
            if (items.get(i) instanceof TextSticker) {
                ((TextSticker) items.get(i)).draw(canvas, bgRect);
            } else if ((items.get(i) instanceof ImageSticker) && ((ImageSticker) items.get(i)).isFloating()) {
                ((ImageSticker) items.get(i)).draw(canvas);
            }
        }

        // Finished strokes are drawn first and the stroke in progress last, so ink lies above
        // every sticker.
        for (Stroke stroke : (ArrayList<Stroke>) strokes) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        canvas.drawPath(path, this.brush);

        // On by default, so touch markers are shown unless the field is changed.
        if (showTouchPoints) {
            drawTouchPoints(canvas);
        }
    }

    /**
     * Draws circles of radius pressure * 40 for at most two pointers, so a pressure of 0.5 gives a
     * radius of 20. A line is drawn between them when there are two.
     */
    private void drawTouchPoints(Canvas canvas) {
        if (touchState.isDown()) {
            helperPaint.setColor(Color.BLUE);
            helperPaint.setStrokeWidth(1);
            helperPaint.setStyle(Paint.Style.STROKE);
            helperPaint.setAntiAlias(true);

            float x[] = touchState.getXs();
            float y[] = touchState.getYs();
            float touchSize[] = touchState.getPressures();
            int count = Math.min(touchState.getPointerCount(), 2);
            for (int i = 0; i < count; i++) {
                float radius = touchSize[i] * 20 * 2;
                canvas.drawCircle(x[i], y[i], radius, helperPaint);
            }

            // Draw a line between two fingers
            if (count == 2) {
                helperPaint.setStrokeWidth(2);
                canvas.drawLine(x[0], y[0], x[1], y[1], helperPaint);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Draw mode consumes every event. Actions other than down, move and up only trigger a
        // redraw.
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
                    break;
            }
            invalidate();
            return true;
        }
        // Slot hits are tested with raw screen coordinates, while strokes use view-local getX and
        // getY. The first unfilled slot in list order that is hit wins, and buttonListener must be
        // set by then.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x, y;
            x = event.getRawX();
            y = event.getRawY();
            ImageSprite temp;

            for (int i = 0; i < rectItems.size(); i++) {
                temp = (ImageSprite) rectItems.get(i);
                if (temp != null) {
                    if (temp.hitTest(x, y)) {
                        if (!temp.filled) {

                            buttonListener.onEmptySlotTapped(templateIndex, temp.slotNumber);
                            return true;
                        }
                    }
                }
            }
        }
        // Any other touch, or a down that hits no empty slot, goes to the TouchHandler for sticker
        // gestures.
        return touchHandler.onTouchEvent(event);
    }

    /**
     * Ends the stroke at the last point and stores a copy of the brush, so later colour or size
     * changes leave saved strokes unchanged. A fresh Path is needed because startStroke resets
     * path, which would otherwise wipe the stored stroke.
     */
    private void finishStroke(MotionEvent event) {
        path.lineTo(lastX, lastY);
        strokes.add(new Stroke(path, brushSize, drawColor, new Paint(brush)));
        redoPaths.clear();
        path = new Path();
    }

    private void continueStroke(MotionEvent event) {
        // Curves toward the midpoint, with the previous point as the control point. For example,
        // last (10,10) and event (20,30) give a curve ending at (15,20).
        path.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);
        lastX = event.getX();
        lastY = event.getY();
    }

    private void startStroke(MotionEvent event) {
        // Reset clears any leftover segments before the new stroke begins at the touch point.
        path.reset();
        path.moveTo(event.getX(), event.getY());
        lastX = event.getX();
        lastY = event.getY();
    }


    public void onStickerSelected(int stickerId) {

    }

    public void setOnButtonClickListener(EmptySlotListener3 buttonClickListenerr) {
        buttonListener = buttonClickListenerr;
    }

    /**
     * Hit-tests at the gesture centre in the reverse of drawing order: text stickers first, then
     * floating image stickers, then the other image stickers, each scanned from the end of the
     * list. Returns null when nothing contains the point.
     */
    @Override
    public Object itemAt(TouchState touchState) {

        float pointX = touchState.getCenterX();
        float pointY = touchState.getCenterY();

        int len = items.size();
        Object item;
        // Try to locate existing element under touch point
        // Text stickers on top
        for (int i = len - 1; i >= 0; i--) {
            item = items.get(i);

            if (item instanceof TextSticker) {
                if (((TextSticker) item).containsPoint(pointX, pointY)) {
                    return item;
                }
            }
        }

        // Flipped image sticker
        for (int i = len - 1; i >= 0; i--) {
            item = items.get(i);

            if ((item instanceof ImageSticker) && (((ImageSticker) item).isFloating())) {
                if (((ImageSticker) item).containsPoint(pointX, pointY)) {
                    return item;
                }
            }
        }

        // Rest is image stickers
        for (int i = len - 1; i >= 0; i--) {
            item = items.get(i);

            if (item instanceof ImageSticker && (!((ImageSticker) item).isFloating())) {
                if (((ImageSticker) item).containsPoint(pointX, pointY)) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public void selectItem(Object element, TouchState touchState) {
        // The touch state is copied so drawTouchPoints can show it. Removing and re-adding the
        // element moves it to the end of the list, so it draws and hits on top within its layer.
        this.touchState.copyFrom(touchState);

        if (element != null) {
            // and then move it to the end so it is drawn on top.
            items.remove(element);
            items.add(element);
        }
        invalidate();
    }

    @Override
    public void getItemTransform(Object element, TransformState outState) {
        // Reports the sticker's centre, the mean of its X and Y scales, the per-axis scales and
        // its rotation, along with the flag-derived booleans. For example, scaleX 1.2 and scaleY
        // 0.8 give a mean scale of 1.0.
        if (element instanceof TextSticker) {
            TextSticker sticker = (TextSticker) element;
            outState.setTransform(
                    sticker.getCenterX(), sticker.getCenterY(),
                    (flags & 2) == 0,
                    (sticker.getScaleX() + sticker.getScaleY()) / 2,
                    (flags & 2) != 0,
                    sticker.getScaleX(), sticker.getScaleY(),
                    (flags & 1) != 0,
                    sticker.getRotation());
        } else if (element instanceof ImageSticker) {
            selectedItem = ((ImageSticker) element);
            outState.setTransform(
                    selectedItem.getCenterX(), selectedItem.getCenterY(),
                    (flags & 2) == 0,
                    (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
                    (flags & 2) != 0,
                    selectedItem.getScaleX(), selectedItem.getScaleY(),
                    (flags & 1) != 0,
                    selectedItem.getRotation());
        } else {
            selectedItem = ((ImageSticker) element);
            outState.setTransform(
                    selectedItem.getCenterX(), selectedItem.getCenterY(),
                    (flags & 2) == 0,
                    (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
                    (flags & 2) != 0,
                    selectedItem.getScaleX(), selectedItem.getScaleY(),
                    (flags & 1) != 0,
                    selectedItem.getRotation());
        }
    }

    /**
     * Fills a new TransformState in the same way as getItemTransform and returns it, also
     * recording selectedItem for image stickers.
     */
    public TransformState buildItemState(Object element) {
        TransformState outState = new TransformState();
        if (element instanceof TextSticker) {
            TextSticker sticker = (TextSticker) element;
            outState.setTransform(
                    sticker.getCenterX(), sticker.getCenterY(),
                    (flags & 2) == 0,
                    (sticker.getScaleX() + sticker.getScaleY()) / 2,
                    (flags & 2) != 0,
                    sticker.getScaleX(), sticker.getScaleY(),
                    (flags & 1) != 0,
                    sticker.getRotation());
        } else if (element instanceof ImageSticker) {
            selectedItem = ((ImageSticker) element);
            outState.setTransform(
                    selectedItem.getCenterX(), selectedItem.getCenterY(),
                    (flags & 2) == 0,
                    (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
                    (flags & 2) != 0,
                    selectedItem.getScaleX(), selectedItem.getScaleY(),
                    (flags & 1) != 0,
                    selectedItem.getRotation());
        } else {
            selectedItem = ((ImageSticker) element);
            outState.setTransform(
                    selectedItem.getCenterX(), selectedItem.getCenterY(),
                    (flags & 2) == 0,
                    (selectedItem.getScaleX() + selectedItem.getScaleY()) / 2,
                    (flags & 2) != 0,
                    selectedItem.getScaleX(), selectedItem.getScaleY(),
                    (flags & 1) != 0,
                    selectedItem.getRotation());
        }
        return outState;
    }

    @Override
    public boolean setItemTransform(Object element, TransformState transformState, TouchState touchState) {
        // Any element that is not an ImageSticker is cast to TextSticker. The view is redrawn only
        // when the sticker reports that the transform was applied.
        this.touchState.copyFrom(touchState);
        boolean applied;

        if (element instanceof ImageSticker) {
            applied = ((ImageSticker) element).applyTransform(transformState);
        } else {
            applied = ((TextSticker) element).applyTransform(transformState);
        }

        if (applied) {
            invalidate();
        }
        return applied;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    /**
     * Always returns 0 after storing the bitmap and requesting a redraw.
     */
    public int setForegroundBitmap(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
        invalidate();
        return 0;
    }

    /**
     * Stores the template, placeholder bitmap and base point, and drops the old slots. New slots
     * are built on the next onDraw that has a foreground and is not paused.
     */
    public void setTemplate(int templateIndex, Bitmap item, Point canvasSize) {
        this.templateIndex = templateIndex;
        this.frameBitmap = item;
        this.origin = canvasSize;

        rectItems.clear();
        rectsInitialized = false;
    }


    /**
     * Scales a layout percentage by span / image size, where span = origin - 2 * offset, and then
     * adds the offset. Example: origin (1080,1920), offsets left 0 and top 90, and a 1000x1500
     * foreground give spans 1080 and 1740. So (500,750) maps to (540, 870 + 90 = 960). Both the
     * foreground and originPoint must be non-null.
     */
    public PointF toCanvasPoint(Point originPoint, float percentX, float percentY) {
        PointF ret = new PointF();
        Bitmap img = getForegroundBitmap();

        float originXInCanvas = originPoint.x;
        float originYInCanvas = originPoint.y;
        int originHeight = img.getHeight() / 1;
        int originWidth = img.getWidth() / 1;

        int pointXInOriginImage = (int) (originXInCanvas - 2.0f * bounds.left);
        int pointYInOriginImage = (int) (originYInCanvas - 2.0f * bounds.top);

        float canWith = (1.0f * pointXInOriginImage / originWidth) * 1.0f * percentX;
        float canHeight = (1.0f * pointYInOriginImage / originHeight) * 1.0f * percentY;

        float xInCanvas = canWith + bounds.left;
        float yInCanvas = canHeight + bounds.top;

        ret.x = xInCanvas;
        ret.y = yInCanvas;

        return ret;

    }

    /**
     * Returns the live list, so callers' changes affect drawing and hit-testing directly.
     */
    public ArrayList getItems() {
        return items;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        invalidate();
    }

    @Override
    public void onItemDoubleTapped(Object element, TouchState touchState) {
        tapListener.onItemSelected(element, touchState, -1);
    }

    public void removeItem(Object element) {
        items.remove(element);
        invalidate();
    }

    /**
     * Takes a 0-based index, which is slotNumber - 1. It does not request a redraw itself.
     */
    public void markRectFilled(int i) {
        ((ImageSprite) rectItems.get(i)).filled = true;
    }

    public void setDrawMode(boolean draw) {
        drawMode = draw;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }


    public void setBrushSize(int progress) {
        brushSize = progress;
        brush.setStrokeWidth(brushSize);
        invalidate();
    }

    public void setDrawColor(int color) {
        drawColor = color;
        brush.setColor(drawColor);
        invalidate();
    }

    /**
     * Moves the newest stroke onto the redo stack, and does nothing when there are no strokes.
     */
    public void undo() {
        if (strokes.size() > 0) {
            redoPaths.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Moves the most recently undone stroke back, and does nothing when the redo stack is empty.
     */
    public void redo() {
        if (redoPaths.size() > 0) {
            strokes.add(redoPaths.remove(redoPaths.size() - 1));
            invalidate();
        }
    }

    public int getNumberOfRectInFrame() {
        return rectItems.size();
    }

    /**
     * Recycles the current foreground before replacing it, so callers must not keep using the old
     * bitmap. Expects non-null layout points for shapeId. Slots are built right away into a
     * temporary list that then replaces rectItems, and rectsInitialized is set so onDraw does not
     * build them again.
     */
    public void loadTemplate(Bitmap bitmap, int shapeId) {
        this.templateIndex = shapeId;
        if (foregroundBitmap != null && !foregroundBitmap.isRecycled()) {
            foregroundBitmap.recycle();
            foregroundBitmap = null;
            System.gc();
        }

        foregroundBitmap = bitmap;
        float[][] mList = frameProvider.getLayoutPoints(templateIndex);
        List<ImageSprite> rects = new ArrayList<>();
        for (int i = 0; i < mList.length; i++) {
            float tempX = mList[i][0];
            float tempY = mList[i][1];

            PointF ans = toCanvasPoint(origin, tempX, tempY);
            ImageSprite rect = new ImageSprite(frameBitmap, ans.x, ans.y);
            rect.slotNumber = i + 1;
            rect.slotCount = mList.length;
            rects.add(rect);
        }
        rectItems.clear();
        rectItems.addAll(rects);
        rectsInitialized = true;
        invalidate();
    }

    /**
     * Removes every non-floating image sticker. The index is decremented after each removal so the
     * element that shifts into slot i is still checked; with two such stickers at 0 and 1, both
     * are removed.
     */
    public void removeUnfixedItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ImageSticker && !((ImageSticker) items.get(i)).isFloating()) {
                items.remove(i);
                i--;
            }
        }
    }
}
