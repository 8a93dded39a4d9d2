/*
 * A custom collage canvas that lays out a frame photo, a background and an overlay bitmap, draws
 * placeholder sprites for the frame's empty photo slots, and renders image and text stickers above
 * and below the photo. It can also capture freehand brush strokes with undo and redo. Touches go
 * one of three ways: to stroke capture while draw mode is on, to the empty-slot listener when a
 * finger lands on an unfilled slot, or otherwise to TouchHandler. TouchHandler calls back through
 * the ElementActions methods to hit-test, select and transform stickers. The slot positions depend
 * on imageBounds, which onDraw recomputes on every pass, so the view must be drawn before slots
 * can be mapped correctly.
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

public class CollageView2 extends View implements ElementActions {
	/**
	 * Frame photo. While it is null, onDraw draws the background alone, aspect-fitted. Once it is
	 * set, the photo is drawn under the background and overlay bitmaps, all inside frameRect.
	 */
	private Bitmap imageBitmap;
	private Bitmap backgroundBitmap;
	private Bitmap overlayBitmap;
	private Rect frameRect;
	private ImageSticker selectedItem;

	private Bitmap rectBitmap;
	private int frameIndex;
	/**
	 * Holds the margins of the most recently aspect-fitted bitmap. left and top are the horizontal
	 * and vertical offsets, and mapToImage reads them as such.
	 */
	public RectF imageBounds;
	/**
	 * One ImageSprite per slot point of the current frame. Index i corresponds to slotNumber i+1.
	 */
	public ArrayList rectItems;
	/**
	 * Becomes true once the slot sprites have been built, either lazily in onDraw or in
	 * setFrameImage, so they are not rebuilt on every draw.
	 */
	private boolean rectsLoaded;
	private Point origin;

	private FrameData frameProvider;
	/**
	 * Stickers in draw order: later entries are painted on top, and itemAt tests them first.
	 */
	private ArrayList items;
	private int count;

	private Context context;
	private EmptySlotListener4 buttonClickListener;

	private ItemSelectListener3 tapListener;
	private TouchHandler gestureHandler;
	private boolean drawMode;

	private TouchState touchState;
	private boolean showTouchPoints;
	/**
	 * Bit flags read when building a TransformState. Bit 2 chooses non-uniform scaling over
	 * uniform scaling, and bit 1 enables rotation. The default value 1 therefore gives uniform
	 * scale plus rotation.
	 */
	private int touchMode;
	private Paint touchPaint;

	private int drawColor;
	private int brushSize;
	public boolean locked;
	//Path and paint objects
	public Path currentPath;
	public Paint brushPaint;
	/**
	 * Finished strokes, used as a stack. undo pops the last one into undonePaths, and redo pushes
	 * it back.
	 */
	public ArrayList paths;
	private ArrayList undonePaths;
	/**
	 * Previous touch point of the stroke in progress, used as the control point for quadratic
	 * smoothing.
	 */
	private float lastX, lastY;


	public CollageView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public CollageView2(Context context) {
		this(context, null);
		this.context = context;
	}

	public CollageView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.items = new ArrayList();
		this.count = 0;

		this.gestureHandler = new TouchHandler(this);
		this.touchState = new TouchState();
		this.showTouchPoints = true;
		this.touchMode = 1;
		this.touchPaint = new Paint();

		this.imageBounds = new RectF();
		this.rectItems = new ArrayList();
		this.rectsLoaded = false;
		frameProvider = new FrameData();

		this.drawColor = Color.RED;
		this.brushSize= 10;
		this.locked = false;
		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(drawColor);
		currentPath = new Path();
		paths = new ArrayList();
		undonePaths = new ArrayList();
	}

	public void addItem(Object sticker) {
		items.add(sticker);
	}

	/**
	 * Lays out the most recently added sticker, so the list must not be empty. With no rect, only
	 * an ImageSticker gets a default layout. With a rect, an ImageSticker is placed in it (clipped
	 * by path when one is given), and any other item is cast to TextSticker.
	 */
	public void placeLastItem(Context context, RectF rect , Path path) {
		Resources res = context.getResources();
		int index = items.size();
		if (rect == null) {
			if(items.get(index-1) instanceof ImageSticker){
				((ImageSticker) items.get(index-1)).initLayout(res);
			}
		}else{
			if (path != null){
				if(items.get(index-1) instanceof ImageSticker){
					((ImageSticker) items.get(index-1)).placeInRectWithPath(res, rect,path);
				}else{
					((TextSticker) items.get(index-1)).placeInRect(res, rect);
				}
			}else{
				if(items.get(index-1) instanceof ImageSticker){
					((ImageSticker) items.get(index-1)).placeInRect(res, rect);
				}else{
					((TextSticker) items.get(index-1)).placeInRect(res, rect);
				}
			}
		}

	}
	/**
	 * Only the refresh flag is read. When it is true and the last item is an ImageSticker, that
	 * sticker's layout is reset.
	 */
	public void refreshItems(Context context, boolean refresh , int[] scaleInfo) {
		Resources res = context.getResources();

		int index = items.size();
		if (refresh == true) {
			if(items.get(index-1) instanceof ImageSticker){
				((ImageSticker) items.get(index-1)).initLayout(res);
			}
		}

	}



	public void setOnTapListener(ItemSelectListener3 listener) {
		tapListener = listener;
	}

	public void onStickerSelected(int stickerId) {

	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// With no photo, the background alone is fitted to the view width, or to the view height
		// if it would be too tall, and centered.
		if(imageBitmap==null){
			if(backgroundBitmap !=null){
				int imageWidth = backgroundBitmap.getWidth();
				int imageHeight =backgroundBitmap.getHeight();
				float ratio = (imageWidth*1.0f)/(imageHeight*1.0f);
				float bHeight = (getWidth()*1.0f)/ratio;
				float bWidth = getWidth();

				imageBounds.top = (getHeight()-bHeight)/2;
				imageBounds.bottom = (getHeight()-bHeight)/2;
				if(bHeight> getHeight()*1.0f){
					bHeight = getHeight();
					bWidth = getHeight()*1.0f*ratio;

					imageBounds.left = (getWidth() - bWidth)/2;
					imageBounds.right = (getWidth() - bWidth)/2;
					imageBounds.top = 0;
					imageBounds.bottom = 0;
				}
				Rect targetRect = new Rect((int)imageBounds.left, (int)imageBounds.top,
						(int)(imageBounds.left + bWidth), (int)(imageBounds.top + bHeight));


				canvas.drawBitmap(backgroundBitmap, null, targetRect, null);
			}
		}

		// Destination of the background when one exists, otherwise null. It is passed to every
		// TextSticker draw call.
		Rect targetRect = null;
		if(backgroundBitmap !=null){
			int imageWidth = backgroundBitmap.getWidth();
			int imageHeight =backgroundBitmap.getHeight();
			float ratio = (imageWidth*1.0f)/(imageHeight*1.0f);
			float bHeight = (getWidth()*1.0f)/ratio;
			float bWidth = getWidth();

			imageBounds.top = (getHeight()-bHeight)/2;
			imageBounds.bottom = (getHeight()-bHeight)/2;
			if(bHeight> getHeight()*1.0f){
				bHeight = getHeight();
				bWidth = getHeight()*1.0f*ratio;

				imageBounds.left = (getWidth() - bWidth)/2;
				imageBounds.right = (getWidth() - bWidth)/2;
				imageBounds.top = 0;
				imageBounds.bottom = 0;
			}
			targetRect = new Rect((int)imageBounds.left, (int)imageBounds.top,
					(int)(imageBounds.left + bWidth), (int)(imageBounds.top + bHeight));
		}

		// First sticker pass: docked (non-floating) image stickers and text stickers, drawn
		// beneath the photo layers.
		int n = items.size();
		for (int i=0; i<n; i++){
			if (items.get(i) instanceof TextSticker) {
				((TextSticker)items.get(i)).draw(canvas,targetRect);
			}else{
				if((items.get(i) instanceof ImageSticker)){
					if (!((ImageSticker)items.get(i)).isFloating()){
						((ImageSticker)items.get(i)).draw(canvas);
					}
				}
			}
		}

		// Fit the photo to the view. For example, a 1000x2000 photo in a 1080x1920 view has ratio
		// 0.5, so the fitted height would be 2160. That exceeds 1920, so height becomes 1920,
		// width becomes 960 and left becomes 60, giving frameRect (60,0,1020,1920).
		if (imageBitmap != null){
			int photoWidth = imageBitmap.getWidth();
			int photoHeight =imageBitmap.getHeight();
			float ratio1 = (photoWidth*1.0f)/(photoHeight*1.0f);

			float height=(getWidth()*1.0f)/ratio1;
			float width = getWidth();
			imageBounds.top = (getHeight()-height)/2;
			imageBounds.bottom = (getHeight()-height)/2;
			imageBounds.left = 0;
			imageBounds.right = 0;
			if(height> getHeight()*1.0f){
				height = getHeight();
				width = getHeight()*1.0f*ratio1;
				imageBounds.left = (getWidth() - width)/2;
				imageBounds.right = (getWidth() - width)/2;
				imageBounds.top = 0;

				imageBounds.bottom = 0;

			}
			frameRect = new Rect((int)imageBounds.left, (int)imageBounds.top,
					(int)(imageBounds.left + width), (int)(imageBounds.top + height));


			// The clip stays in force for the rest of onDraw, so slot sprites, floating stickers,
			// strokes and touch markers are all confined to frameRect.
			canvas.clipRect(frameRect);
			canvas.drawBitmap(imageBitmap, null, frameRect, null);

			// The background and overlay are stretched to the same rect as the photo and drawn
			// over it.
			if (backgroundBitmap != null){
				canvas.drawBitmap(backgroundBitmap, null, frameRect, null);
			}
			if (overlayBitmap != null){
				canvas.drawBitmap(overlayBitmap, null, frameRect, null);
			}

			if (locked == false){

				// Slot sprites are built here, after imageBounds has been updated for this pass,
				// because mapToImage depends on those bounds. Frame points come from FrameData for
				// frameIndex.
				if (rectsLoaded == false){
					float[][] vertArray = frameProvider.getFramePoints(frameIndex);
					if (vertArray!= null){
						for (int i=0;i<vertArray.length;i++){
							float template_x = vertArray[i][0];
							float template_y = vertArray[i][1];
							PointF camPt = mapToImage(origin,template_x,template_y);

							ImageSprite rect = new ImageSprite(rectBitmap,camPt.x,camPt.y);

							rect.slotNumber= i+1;
							rect.slotCount = vertArray.length;
							rectItems.add(rect);
						}
						rectsLoaded = true;

					}
				}

				// Only slots not yet marked filled get a placeholder.
				if (locked == false){
					for (int i=0; i<rectItems.size();i++){
						if (!((ImageSprite)rectItems.get(i)).filled){
							((ImageSprite)rectItems.get(i)).draw(canvas);
						}
					}
				}

			}
		}

		// Second sticker pass: floating image stickers are drawn over the photo and slots, and
		// text stickers are drawn again.
		for (int i=0; i<n; i++){
			if (items.get(i) instanceof TextSticker) {
				((TextSticker)items.get(i)).draw(canvas,targetRect);
			}else{
				if((items.get(i) instanceof ImageSticker)){
					if (((ImageSticker)items.get(i)).isFloating()){
						((ImageSticker)items.get(i)).draw(canvas);
					}
				}
			}
		}


		//draw paths
		for (Stroke s : (ArrayList<Stroke>) paths) {
			canvas.drawPath(s.getPath(), s.getPaint());
		}

		// The stroke still in progress is drawn with the live brush paint, after all committed
		// strokes.
		canvas.drawPath(currentPath, brushPaint);
		if (showTouchPoints){
			drawTouchPoints(canvas);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In draw mode every touch becomes stroke input, and sticker gestures and slot taps are
		// skipped entirely.
		if (drawMode){

			switch(event.getAction()){

				case MotionEvent.ACTION_DOWN:
					startStroke(event);
					break;
				case MotionEvent.ACTION_UP:
					finishStroke(event);
					break;
				case MotionEvent.ACTION_MOVE:
					continueStroke(event);
					break;
			}

			invalidate();
			return true;
		}

		// On finger down, the first unfilled slot whose sprite contains the raw screen coordinates
		// is reported and the event is consumed. Filled slots fall through to gesture handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN){

			float x = event.getRawX();
			float y = event.getRawY();
			for(int i=0;i<rectItems.size();i++){
				ImageSprite b = (ImageSprite)rectItems.get(i);
				if(b!=null){
					if(b.hitTest(x,y)==true){
						if (!b.filled){
							buttonClickListener.onEmptySlotTapped(frameIndex, b.slotNumber);
							return true;
						}
					}
				}
			}
		}

		// Everything else (moves, pinches and taps on stickers) goes to TouchHandler, which calls
		// back into the ElementActions methods below.
		return gestureHandler.onTouchEvent(event);
	}

	/**
	 * Closes the path at the last point and stores it with a copy of brushPaint, so later color or
	 * size changes leave committed strokes unchanged. A fresh Path is created because the stored
	 * Stroke keeps the old one.
	 */
	private void finishStroke(MotionEvent evt) {
		currentPath.lineTo(lastX, lastY);
		paths.add(new Stroke(currentPath,brushSize,drawColor,new Paint(brushPaint)));
		currentPath = new Path();
	}

	private void continueStroke(MotionEvent evt) {
		// Curves through the previous point to the midpoint of the previous and current points,
		// which gives a smooth line instead of straight segments between touch samples.
		currentPath.quadTo(lastX, lastY, (evt.getX() + lastX)/2, (evt.getY() + lastY)/2);
		lastX = evt.getX();
		lastY = evt.getY();
	}

	private void startStroke(MotionEvent evt) {
		// Reset discards any leftover geometry before the new stroke begins.
		currentPath.reset();
		currentPath.moveTo(evt.getX(), evt.getY());
		lastX = evt.getX();
		lastY = evt.getY();
	}
	public void setOnButtonClickListener(EmptySlotListener4 listener){
		buttonClickListener = listener;
	}


	private void drawTouchPoints(Canvas canvas){
		if (touchState.isDown()){
			touchPaint.setColor(Color.BLUE);
			touchPaint.setStrokeWidth(1);
			touchPaint.setStyle(Paint.Style.STROKE);
			touchPaint.setAntiAlias(true);

			float[] xs = touchState.getXs();
			float[] ys = touchState.getYs();
			float[] ps = touchState.getPressures();
			int np = touchState.getPointerCount();
			np = Math.min(np, 2);
			for (int i = 0; i < np; i++) {
				// The circle grows with pressure: a pressure of 0.5 gives a 20 px radius. At most
				// two pointers are shown, joined by a line when both are down.
				float radius = ps[i] * 20 * 2;
				canvas.drawCircle(xs[i], ys[i], radius, touchPaint);
			}
			if (np == 2) {
				touchPaint.setStrokeWidth(2);
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], touchPaint);
			}
		}
	}



	/**
	 * Hit-tests the gesture center in priority order: text stickers first, then floating images,
	 * then docked images. Each group is scanned from the end of the list so the topmost item wins.
	 * Returns null when nothing contains the point.
	 */
	@Override
	public Object itemAt(TouchState touchState) {
		Object item = null;
		float x = touchState.getCenterX();
		float y = touchState.getCenterY();
		int n = items.size();
		for (int i = n - 1; i >= 0; i--) {
			item = items.get(i);
			if ((item instanceof TextSticker)){
				if (((TextSticker)item).containsPoint(x, y)) {
					return item;
				}
			}
		}
		for (int i = n - 1; i >= 0; i--) {
			item = items.get(i);
			if (item instanceof ImageSticker){
				if (((ImageSticker)item).isFloating()){
					if (((ImageSticker)item).containsPoint(x, y)) {
						return item;
					}
				}
			}
		}


		for (int i = n - 1; i >= 0; i--) {
			item = items.get(i);
			if (item instanceof ImageSticker){
				if (!((ImageSticker)item).isFloating()){
					if (((ImageSticker)item).containsPoint(x, y)) {
						return item;
					}
				}
			}
		}


		return null;
	}



	@Override
	public void onItemDoubleTapped(Object element, TouchState touchState) {
		tapListener.onItemSelected(element, touchState,-1);
	}

	/**
	 * Moves the chosen item to the end of items, so it is drawn on top and hit-tested first. It
	 * also records the touch state for the touch-point markers.
	 */
	@Override
	public void selectItem(Object element, TouchState touchState) {
		this.touchState.copyFrom(touchState);
		if (element != null) {
			items.remove(element);
			items.add(element);
		}
		invalidate();
	}
	/**
	 * Fills the given TransformState from the item's center, scale and rotation. The flags come
	 * from touchMode, and the uniform scale is the mean of scaleX and scaleY. Any item that is not
	 * a TextSticker is treated as an ImageSticker and remembered in selectedItem.
	 */
	@Override
	public void getItemTransform(Object item,  TransformState transform) {
		if (item instanceof TextSticker){
			TextSticker text = (TextSticker) item;
			transform.setTransform(text.getCenterX(), text.getCenterY(),
					(touchMode & 2) == 0, (text.getScaleX() + text.getScaleY())/2,
					(touchMode & 2) != 0, text.getScaleX(), text.getScaleY(),
					(touchMode & 1) != 0, text.getRotation());
		} else	if(item instanceof ImageSticker){
			selectedItem = (ImageSticker) item;
			transform.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(touchMode&2)==0, (selectedItem.getScaleX()+selectedItem.getScaleY())/2,
					(touchMode&2)!=0, selectedItem.getScaleX(), selectedItem.getScaleY(),
					(touchMode&1)!=0, selectedItem.getRotation());
		}else{
			selectedItem = (ImageSticker) item;
			transform.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(touchMode&2)==0, (selectedItem.getScaleX()+selectedItem.getScaleY())/2,
					(touchMode&2)!=0, selectedItem.getScaleX(), selectedItem.getScaleY(),
					(touchMode&1)!=0, selectedItem.getRotation());
		}
	}

	/**
	 * Same mapping as getItemTransform, but returns a new TransformState.
	 */
	public TransformState createTransform( Object item) {
		TransformState transform = new TransformState();

		if (item instanceof TextSticker){
			TextSticker text = (TextSticker) item;
			transform.setTransform(text.getCenterX(), text.getCenterY(),
					(touchMode & 2) == 0, (text.getScaleX() + text.getScaleY())/2,
					(touchMode & 2) != 0, text.getScaleX(), text.getScaleY(),
					(touchMode & 1) != 0, text.getRotation());
		} else	if(item instanceof ImageSticker){
			selectedItem = (ImageSticker) item;
			transform.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(touchMode&2)==0, (selectedItem.getScaleX()+selectedItem.getScaleY())/2,
					(touchMode&2)!=0, selectedItem.getScaleX(), selectedItem.getScaleY(),
					(touchMode&1)!=0, selectedItem.getRotation());
		}else{
			selectedItem = (ImageSticker) item;
			transform.setTransform(selectedItem.getCenterX(), selectedItem.getCenterY(),
					(touchMode&2)==0, (selectedItem.getScaleX()+selectedItem.getScaleY())/2,
					(touchMode&2)!=0, selectedItem.getScaleX(), selectedItem.getScaleY(),
					(touchMode&1)!=0, selectedItem.getRotation());
		}
		return transform;
	}

	/**
	 * Applies the gesture result to the sticker and redraws only if the sticker accepted it. Items
	 * that are not ImageSticker are cast to TextSticker.
	 */
	@Override
	public boolean setItemTransform(Object item, TransformState transform, TouchState touchState) {
		boolean succeeded = false;
		this.touchState.copyFrom(touchState);
		if (item instanceof ImageSticker){
			succeeded = ((ImageSticker)item).applyTransform(transform);
		}else{
			succeeded = ((TextSticker) item).applyTransform(transform);
		}
		if (succeeded) {

			invalidate();
		}
		return succeeded;
	}

	public Bitmap getImage() {
		return imageBitmap;
	}

	public int setImage(Bitmap background) {
		imageBitmap = background;
		invalidate();
		return 0;
	}

	/**
	 * Sets the slot sprite bitmap and the template size used by mapToImage, and drops existing
	 * slot sprites. Must be called before setFrameImage, which uses origin and rectBitmap.
	 */
	public void setFrame(int index, Bitmap bitmap, Point dimension) {
		this.frameIndex = index;
		this.rectBitmap = bitmap;
		origin = dimension;
		rectItems.clear();
	}
	/**
	 * Converts a template-space point to view coordinates. The template size minus twice the
	 * margins gives the displayed photo size, which is scaled by the photo's pixel size and then
	 * offset by the margins.
	 */
	public PointF mapToImage(Point or, float x, float y) {
		PointF pt = new PointF();

		Bitmap camBit = getImage();
		float templateWidth = or.x;
		float templateHeight = or.y;



		int camHeight = camBit.getHeight()/1;
		int camWidth = camBit.getWidth()/1;


		// For example, with an origin of (1080,1920), left 60, top 0 and a 1000x2000 photo: rectX
		// is 960 and rectY is 1920, so point (500,1000) maps to (540,960).
		int rectY = (int) (templateHeight - (imageBounds.top*2));
		int rectX = (int) (templateWidth - (imageBounds.left*2));

		// scale template coordinates to the displayed image and offset by its bounds
		float j_x = (rectX*1.0f)/(camWidth*1.0f)*x + imageBounds.left;
		float j_y = y*((rectY*1.0f)/(camHeight*1.0f)) + imageBounds.top;

		pt.x = j_x;
		pt.y = j_y;
		return pt;
	}

	public ArrayList getItems() {
		return items;
	}



	public void setBackgroundBitmap(Bitmap background) {
		backgroundBitmap = background;
		invalidate();
	}


	public void removeItem(Object r) {
		items.remove(r);
		invalidate();
	}


	public void markRectUsed(int index) {
		((ImageSprite)rectItems.get(index)).filled = true;
	}


	public void setDrawMode(boolean draw) {
		this.drawMode = draw;
	}


	public void setCount(int numberOfFrame) {
		count = numberOfFrame;
	}
	public int getCount() {
		return count;
	}

	public void setBrushSize(int value) {
		brushSize = value;
		brushPaint.setStrokeWidth(brushSize);
		invalidate();
	}


	public void setDrawColor(int color) {
		this.drawColor = color;
		brushPaint.setColor(drawColor);
		invalidate();
	}


	/**
	 * Moves the newest stroke to the redo stack. Does nothing when no strokes remain.
	 */
	public void undo() {
		if(paths.size()>0) {
			undonePaths.add(paths.remove(paths.size()-1));
			invalidate();
		}
	}


	public void redo() {
		if (undonePaths.size()>0){
			paths.add(undonePaths.remove(undonePaths.size()-1));
			invalidate();
		}
	}

	public int getNumberOfRectInFrame() {
		return rectItems.size();
	}

	/**
	 * Replaces the photo, recycling the old bitmap first, and rebuilds every slot sprite. The new
	 * list is built completely before it replaces the old one. Positions use the imageBounds from
	 * the last draw.
	 */
	public void setFrameImage(Bitmap bits, int frameIndex) {
		this.frameIndex = frameIndex;
		if (imageBitmap != null && !imageBitmap.isRecycled()){
			imageBitmap.recycle();
			imageBitmap = null;
			System.gc();
		}
		imageBitmap = bits;
		float[][] vertArray = frameProvider.getFramePoints(this.frameIndex);
		List c = new ArrayList();
		for (int i=0;i<vertArray.length;i++){
			float template_x = vertArray[i][0];
			float template_y = vertArray[i][1];
			PointF camPt = mapToImage(origin,template_x,template_y);
			ImageSprite rect = new ImageSprite(rectBitmap,camPt.x,camPt.y);

			rect.slotNumber= i+1;
			rect.slotCount = vertArray.length;
			c.add(rect);
		}
		rectItems.clear();
		rectItems.addAll(c);


		rectsLoaded = true;

		invalidate();
	}

	public void removeSlotPhotos() {
		for (int i=0;i<items.size(); i++){
			if (items.get(i) instanceof ImageSticker){
				if(!((ImageSticker)items.get(i)).isFloating()){
					// Removing an element shifts the rest left, so the index is stepped back to
					// avoid skipping the next item.
					items.remove(i);
					i--;
				}
			}
		}
	}



}
