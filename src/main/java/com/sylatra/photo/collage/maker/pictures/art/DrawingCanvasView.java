/*
 * Custom View that composes a collage on one canvas. It fits a background bitmap to the view, adds
 * a foreground frame bitmap with tappable empty slots, keeps text and image stickers in one list,
 * and records freehand strokes with undo and redo. onDraw paints in layers: non-floating image
 * stickers under the frame, the frame and its unfilled slots, then floating stickers, strokes and
 * touch guides. In draw mode touches become strokes. Otherwise a press on an unfilled slot goes to
 * the EmptySlotListener2, and other touches go to TouchHandler through the ElementActions methods.
 * bounds is rewritten on each draw and read by toCanvasPoint.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.util.Iterator;
import java.util.List;

public class DrawingCanvasView extends View implements ElementActions
{
  private Bitmap backgroundBitmap;
  private EmptySlotListener2 buttonClickListener;
  private Rect clipBounds;
  private Context context;
  /**
   * ARGB int equal to Color.RED; the constructor also uses it as the brush's starting colour.
   */
  private int drawColor = -65536;
  private boolean drawMode;
  private Bitmap foregroundBitmap;
  private Point frameOrigin;
  private int frameIndex;
  /**
   * Raw list holding TextSticker and ImageSticker objects. List order is paint order within each
   * draw pass, and later entries win hit tests.
   */
  private ArrayList items = new ArrayList();
  private float lastX;
  private float lastY;
  /**
   * When true, onDraw neither creates nor draws the empty slot sprites.
   */
  public boolean locked = false;
  /**
   * ImageSprite markers for the frame's slots, one per template point, with slot numbers starting
   * at 1.
   */
  public ArrayList rectangles = new ArrayList();
  private boolean showGuides = true;
  public ArrayList strokes;
  private ArrayList undoneStrokes;
  private Bitmap overlayBitmap;
  /**
   * Reused to hold the offset of the last fitted bitmap: right mirrors left and bottom mirrors
   * top, so it is not a width/height rectangle.
   */
  public RectF bounds = new RectF();
  
  /**
   * Bits 0x1 and 0x2 choose the flags passed to TransformState.setTransform; the default 1 sets
   * only bit 0x1.
   */
  private int alignFlags = 1;
  
  private int count = 0;
  private Paint guidePaint = new Paint();
  private Bitmap stickerBitmap;
  private ImageSticker selectedItem;
  private CollageFrames2 frameLayouts;
  /**
   * False until slot sprites exist for the current frame; setFrame resets it so that onDraw
   * rebuilds them.
   */
  private boolean framesLoaded = false;
 
  private TouchHandler touchHandler = new TouchHandler(this);
  private TouchState pointerTracker = new TouchState();
  private TouchStateListener tapListener;
  //for free hand drawing//
  public Path currentPath;
  public Paint brushPaint;
  private int brushSize = 10;
 

  public DrawingCanvasView(Context context)
  {
    this(context, null);
    this.context = context;
  }
  public DrawingCanvasView(Context context, AttributeSet attributeSet)
  {
    this(context, attributeSet, 0);
    this.context = context;
  }
  
  /**
   * The one- and two-argument constructors chain here, so the brush, the path and both stroke
   * lists are set up on every construction path.
   */
  public DrawingCanvasView(Context context, AttributeSet attributeSet, int defStyle)
  {
    super(context, attributeSet, defStyle);
    this.context =  context;
    frameLayouts = new CollageFrames2();
    
    brushPaint = new Paint();
    brushPaint.setStrokeWidth(brushSize);
    brushPaint.setAntiAlias(true);
    brushPaint.setDither(true);
    brushPaint.setStyle(Paint.Style.STROKE);
    brushPaint.setStrokeJoin(Paint.Join.ROUND);
    brushPaint.setStrokeCap(Paint.Cap.ROUND);
    brushPaint.setColor(drawColor);
    currentPath = new Path();
    strokes = new  ArrayList<Stroke>();
    undoneStrokes = new ArrayList<Stroke>();
   
  }
  public void addItem(Object item)
  {
    this.items.add(item);
  }
  
  /**
   * Lays out the most recently added item, so it must follow addItem; on an empty list get(-1)
   * throws. A null rect only initialises an ImageSticker's layout and leaves a text sticker as it
   * is. With a path, an ImageSticker is placed inside rect along the path, while a text sticker
   * ignores the path. Any last item that is not an ImageSticker is cast to TextSticker.
   */
  public void placeLastItem(Context context, RectF rect, Path path)
  {
    Resources resources = context.getResources();
    int i = this.items.size();
    if (rect == null)
    {
      if ((this.items.get(i - 1) instanceof ImageSticker))
      {
        ImageSticker sticker = (ImageSticker)this.items.get(i - 1);
        sticker.initLayout(resources);
      }
      return;
    }
    else if (path != null)
    {
      if ((this.items.get(i - 1) instanceof ImageSticker))
      {
        ImageSticker sticker = (ImageSticker)this.items.get(i - 1);
        sticker.placeInRectWithPath(resources, rect, path);
        return;
      }
      TextSticker textSticker = (TextSticker)this.items.get(i - 1);
      textSticker.placeInRect(resources, rect);
      return;
    }
    else if ((this.items.get(i - 1) instanceof ImageSticker))
    {
      ImageSticker sticker = (ImageSticker)this.items.get(i - 1);
      sticker.placeInRect(resources, rect);
      return;
    }
    TextSticker textSticker = (TextSticker)this.items.get(i - 1);
    textSticker.placeInRect(resources, rect);
  }
  
  /**
   * Acts only when flagged is true and the last item is an ImageSticker.
   */
  public void layoutLastItem(Context context, boolean flagged, int[] values)
  {
    Resources resources = context.getResources();
    int i = this.items.size();
    if (flagged) {
      if ((this.items.get(i - 1) instanceof ImageSticker))
      {
        ImageSticker sticker = (ImageSticker)this.items.get(i - 1);
        sticker.initLayout(resources);
      }
    }
  }
  
  public void setOnTapListener(TouchStateListener tapListener)
  {
    this.tapListener = tapListener;
  }
  
  @Override
  @SuppressLint("DrawAllocation")
  protected void onDraw(Canvas canvas)
  {
	  super.onDraw(canvas);
	  // Background alone, fitted to the view, when no foreground is set
	  if(foregroundBitmap == null && backgroundBitmap != null)
	  {
	  float bitW=backgroundBitmap.getWidth();
	  float bitH=backgroundBitmap.getHeight();
	  
	  
	  bitW=backgroundBitmap.getWidth()*1.0f;
	  bitH=backgroundBitmap.getHeight(); 
	  
	  float bitW1,bitH1;
	  // The bitmap is fitted to the view's width first. Example: a 1000x500 bitmap (ratio 2) in an
	  // 800x1200 view gets height 400 and top offset (1200-400)/2 = 400, so it fills rect
	  // (0,400,800,800).
	  float bitratio=bitW/bitH*1.0f;
	  
	  bitH1=getWidth()*1.0f/(bitratio);
	  bitW1=getWidth()*1.0f;
	  
	  //Y Top
	  bounds.top=(getHeight()-bitH1)/2.0f;
	  //Y Bottom
	  bounds.bottom=(getHeight()-bitH1)/2.0f;
	  //X Left, X Right
	  bounds.left=bounds.right=0;
	  
	  // If the bitmap is too tall at full width, the height is fitted instead. Example: a 500x1000
	  // bitmap in that view would need 1600 > 1200, so it becomes 600x1200 and is centred with
	  // left = (800-600)/2 = 100.
	  if(bitH1>(getHeight()*1.0f))
	  {
		  bitH1=getHeight();
		  bitW1=(getHeight()*1.0f)*bitratio;
		  //X Left
		  bounds.left=(getWidth()-bitW1)/2.0f;
		  
		//X Right 
		  bounds.right=(getWidth()-bitW1)/2.0f;
		  
		//Y top
		  bounds.top=0;
		
		//Y Bottom
		  bounds.bottom=0;
		   
	  }
	  
	  Rect bitmapRect = new Rect((int)bounds.left,(int)bounds.top, (int)(bitW1+bounds.left),(int)(bitH1+bounds.top));
	  canvas.drawBitmap(backgroundBitmap, null,bitmapRect, null);
	  
	  }

	  // Stays null when there is no background and is handed to TextSticker.draw in both sticker
	  // passes.
	  Rect bitmapRect = null;
	  if(backgroundBitmap != null)
	  {
    float bitW=backgroundBitmap.getWidth();
	  float bitH=backgroundBitmap.getHeight();
	  
	  
	  bitW=backgroundBitmap.getWidth()*1.0f;
	  bitH=backgroundBitmap.getHeight(); 
	  
	  float bitW1,bitH1;
	  float bitratio=bitW/bitH*1.0f;
	  
	  bitH1=getWidth()*1.0f/(bitratio);
	  bitW1=getWidth()*1.0f;
	  
	  //Y Top
	  bounds.top=(getHeight()-bitH1)/2.0f;
	  //Y Bottom
	  bounds.bottom=(getHeight()-bitH1)/2.0f;
	  //X Left, X Right
	  bounds.left=bounds.right=0;
	  
	  if(bitH1>(getHeight()*1.0f))
	  {
		  bitH1=getHeight();
		  bitW1=(getHeight()*1.0f)*bitratio;
		  //X Left
		  bounds.left=(getWidth()-bitW1)/2.0f;
		  
		//X Right 
		  bounds.right=(getWidth()-bitW1)/2.0f;
		  
		//Y top
		  bounds.top=0;
		
		//Y Bottom
		  bounds.bottom=0;
		   
	  }
	  
	  bitmapRect = new Rect((int)bounds.left,(int)bounds.top, (int)(bitW1+bounds.left),(int)(bitH1+bounds.top));
	  }
    
    // First pass: text stickers and non-floating image stickers, painted before the frame so that
    // the frame is drawn over them.
    int i = this.items.size();
    int j = 0;
    
    while (j < i)
    {
      if ((this.items.get(j) instanceof TextSticker)) {
        ((TextSticker)this.items.get(j)).draw(canvas,bitmapRect);
      } else {
        if ((this.items.get(j) instanceof ImageSticker))
        {
          ImageSticker sticker = (ImageSticker)this.items.get(j);
          if (!sticker.isFloating()) {
            ((ImageSticker)this.items.get(j)).draw(canvas);
          }
        }
      }
      j++;
    }
    
    // The frame is fitted with the same rule as the background. This overwrites bounds, so
    // toCanvasPoint afterwards works against the frame's placement.
    if (getForegroundBitmap() != null)
    {
      float foregroundBitW=foregroundBitmap.getWidth();
	  float foreBitH=foregroundBitmap.getHeight();
	  
	  
	  foregroundBitW=foregroundBitmap.getWidth()*1.0f;
	  foreBitH=foregroundBitmap.getHeight(); 
	  
	  float foreBitW1,foreBitH1;
	  float foregroundratio=foregroundBitW/foreBitH*1.0f;
	  
	  foreBitH1=getWidth()*1.0f/(foregroundratio);
	  foreBitW1=getWidth()*1.0f;
	  
	  //Y Top
	  bounds.top=(getHeight()-foreBitH1)/2.0f;
	  //Y Bottom
	  bounds.bottom=(getHeight()-foreBitH1)/2.0f;
	  //X Left, X Right
	  bounds.left=bounds.right=0;
	  
	  if(foreBitH1>(getHeight()*1.0f))
	  {
		  foreBitH1=getHeight();
		  foreBitW1=(getHeight()*1.0f)*foregroundratio;
		  //X Left
		  bounds.left=(getWidth()-foreBitW1)/2.0f;
		  
		//X Right 
		  bounds.right=(getWidth()-foreBitW1)/2.0f;
		  
		//Y top
		  bounds.top=0;
		
		//Y Bottom
		  bounds.bottom=0;
		   
	  }
	  
	  clipBounds = new Rect((int)bounds.left, (int)bounds.top,
			  (int)(foreBitW1+ bounds.left), (int)(foreBitH1+ bounds.top));
      // The clip is not restored later in this method, so every following layer (floating
      // stickers, strokes, guides) is limited to the frame rectangle.
      canvas.clipRect(clipBounds);
      canvas.drawBitmap(foregroundBitmap, null,clipBounds, null);
      // The background is painted again into the frame rectangle, on top of the frame bitmap.
      if (backgroundBitmap != null) {
        canvas.drawBitmap(backgroundBitmap, null,clipBounds, null);
      }
      if(overlayBitmap != null)
    	  canvas.drawBitmap(overlayBitmap, null,clipBounds, null);
      if(!locked){
      // Slots are created here lazily, once per frame, because toCanvasPoint needs the foreground
      // bitmap and the bounds just computed. A null template list leaves framesLoaded false, so
      // creation is tried again on the next draw.
      if (!framesLoaded) {
        float[][] templatePoints = frameLayouts.getTemplatePoints(frameIndex);
        if (templatePoints != null) {
          int k = 0;
          while (k < templatePoints.length)
          {
            float f1 = templatePoints[k][0];
            float f2 = templatePoints[k][1];
            
            PointF point = toCanvasPoint(frameOrigin, f1, f2);
            ImageSprite sprite = new ImageSprite(stickerBitmap, point.x, point.y);
            
            
            // Slot numbers are 1-based, and each sprite also records the total slot count.
            sprite.slotNumber=k+1;
            sprite.slotCount=templatePoints.length;
            
            rectangles.add(sprite);
            k++;
          }
          framesLoaded = true;
        }
      }
      
      if(!locked)
    	  for (int l = 0; l < rectangles.size(); l++)
          {
    		  // Only unfilled slots get their marker drawn.
    		  if (!((ImageSprite)rectangles.get(l)).filled) {
                  ((ImageSprite)rectangles.get(l)).draw(canvas);
                }
          }
      }
    }
    // Second pass: floating image stickers above the frame. Text stickers are painted again here,
    // so text is drawn in both passes.
    int i1 = 0;
    while (i1 < i)
    {
      if ((this.items.get(i1) instanceof TextSticker))
      {
        ((TextSticker)this.items.get(i1)).draw(canvas,bitmapRect);
      }
      else if ((this.items.get(i1) instanceof ImageSticker))
      {
        ImageSticker sticker = (ImageSticker)this.items.get(i1);
        if (sticker.isFloating()) {
          ((ImageSticker)this.items.get(i1)).draw(canvas);
        }
      }
      i1++;
    }
    // Draw freehand strokes drawn by the user
    Iterator iterator = this.strokes.iterator();
    while (iterator.hasNext())
    {
      Stroke stroke = (Stroke)iterator.next();
      canvas.drawPath(stroke.getPath(), stroke.getPaint());
    }
    
    // Draw the current freehand stroke.
    canvas.drawPath(currentPath, brushPaint);
    
    if (this.showGuides) {
      drawGuides(canvas);
    }
  }
  
  public void onFrameSelected(int parameId) {
}
  /**
   * Drawn only while a pointer is down. It draws a circle of radius 40 x pressure around each of
   * at most two pointers (pressure 0.5 gives a radius of 20), plus a joining line when there are
   * two.
   */
  private void drawGuides(Canvas canvas)
  {
    if (!this.pointerTracker.isDown()) {
      return;
    }
    this.guidePaint.setColor(-16776961);
    this.guidePaint.setStrokeWidth(1.0F);
    this.guidePaint.setStyle(Paint.Style.STROKE);
    this.guidePaint.setAntiAlias(true);
    float[] xs = this.pointerTracker.getXs();
    float[] ys = this.pointerTracker.getYs();
    float[] pressures = this.pointerTracker.getPressures();
    
    int j = Math.min(this.pointerTracker.getPointerCount(), 2);
    for (int i = 0; i < j; i++) {
      canvas.drawCircle(xs[i], ys[i], 40.0F * pressures[i], this.guidePaint);
    }
    if (j == 2)
    {
      this.guidePaint.setStrokeWidth(2.0F);
      canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.guidePaint);
    }
  }
  
  @Override
  @SuppressLint("ClickableViewAccessibility") public boolean onTouchEvent(MotionEvent event)
  {
    boolean handled=false;
	// Draw mode consumes every event and redraws after each one; actions other than down, move and
	// up only trigger the redraw.
	if (drawMode) {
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
        default:
                break;
        }
        invalidate();
       handled = true;
	} else {
		// On ACTION_DOWN (0), the raw screen coordinates are tested against the slots. The first
		// unfilled slot hit, in list order, is reported with its 1-based slot number and the event
		// ends there. buttonClickListener must be set before this happens.
		if (event.getAction() == 0) {
			float rawX = event.getRawX();
			float rawY = event.getRawY();

			for (int i = 0; i < this.rectangles.size(); i++) {
				ImageSprite sprite = (ImageSprite) this.rectangles.get(i);
				if (sprite != null && sprite.hitTest(rawX, rawY) && !sprite.filled) {
					this.buttonClickListener.onEmptySlotTapped(frameIndex, sprite.slotNumber);
					return true;
				}
			}
		}
		// Everything else, including moves after a press that missed the slots, goes to
		// TouchHandler.
		handled = this.touchHandler.onTouchEvent(event);
	}
	return handled;
  }
  /**
   * The stroke ends at the last recorded point, not at the up event's position. The Paint is
   * copied so that later brush changes leave the saved stroke alone. Each new stroke empties the
   * redo list. A fresh Path is assigned because startStroke resets currentPath, which the stored
   * stroke was given.
   */
  private void finishStroke(MotionEvent event)
  {
    currentPath.lineTo(lastX, lastY);
    strokes.add(new Stroke(currentPath, brushSize, drawColor, new Paint(brushPaint)));
    undoneStrokes.clear();
    currentPath = new Path();
  }
  /**
   * Quadratic smoothing: the previous point is the control point and the curve ends halfway to the
   * new point. Example: last (10,10) and event (20,30) end the segment at (15,20).
   */
  private void extendStroke(MotionEvent event)
  {
    currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);
    lastX = event.getX();
    lastY = event.getY();
  }
  private void startStroke(MotionEvent event)
  {
    currentPath.reset();
    currentPath.moveTo(event.getX(), event.getY());
    lastX = event.getX();
    lastY = event.getY();
  }
  
  public void setOnButtonClickListener(EmptySlotListener2 buttonClickListener) {
	this.buttonClickListener = buttonClickListener;
}
/**
 * Hit testing uses the touch state's centre point and returns null when no item contains it.
 */
@Override
public Object itemAt(TouchState touchState) {
	    float x = touchState.getCenterX();
	    float y = touchState.getCenterY();
	    int size = this.items.size();
	    Object obj;
	    // Text first, then flipped images, then the remaining images, topmost first
	    for (int i = size - 1; i >= 0; i--)
	    {
		        obj = this.items.get(i);
		        if (((obj instanceof TextSticker)) && (((TextSticker)obj).containsPoint(x, y)))
		        {
		          return obj;
		        }
		}
	    for (int i = size - 1; i >= 0; i--)
	    {
	      obj = this.items.get(i);
	      if ((obj instanceof ImageSticker))
	      {
	        ImageSticker sticker = (ImageSticker)obj;
	        if (sticker.isFloating())
	        {
	        	 if (sticker.containsPoint(x, y))
	            {
	              return obj;
	            }
	        }
	      }
	    }
	    for (int i = size - 1; i >= 0; i--)
	    {
	      obj = this.items.get(i);
	      if ((obj instanceof ImageSticker))
	      {
	        ImageSticker sticker = (ImageSticker)obj;
	        if (!sticker.isFloating())
	        {
	          if (sticker.containsPoint(x, y))
	          {
	            return obj;
	          }
	        }
	      }
	    }
	return null;
}
/**
 * Moving the element to the end of the list puts it on top within its draw pass and makes itemAt
 * find it first; the touch state is copied for drawGuides.
 */
@Override
public void selectItem(Object element, TouchState touchState) {
	 this.pointerTracker.copyFrom(touchState);
	    if (element != null)
	    {
	      this.items.remove(element);
	      this.items.add(element);
	    }
	    invalidate();
}
/**
 * With alignFlags at 1, the three flags passed are true, false, true: bit 0x2 chooses between the
 * averaged scale and separate x/y scales, and bit 0x1 goes with the rotation. Image elements, and
 * any other type through the cast in the last branch, also become selectedItem.
 */
@Override
public void getItemTransform(Object element, TransformState transformState) {
	    if ((element instanceof TextSticker))
	    {
	      TextSticker textSticker = (TextSticker)element;
	      transformState.setTransform(textSticker.getCenterX(), textSticker.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (textSticker.getScaleX() + textSticker.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, textSticker.getScaleX(), textSticker.getScaleY(),
	          (this.alignFlags & 0x1) != 0, textSticker.getRotation());
	    }
	    else if ((element instanceof ImageSticker))
	    {
	      this.selectedItem = ((ImageSticker)element);
	      transformState.setTransform(this.selectedItem.getCenterX(), this.selectedItem.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, this.selectedItem.getScaleX(), this.selectedItem.getScaleY(),
	          (this.alignFlags & 0x1) != 0, this.selectedItem.getRotation());
	    }
	    else
	    {
	      this.selectedItem = ((ImageSticker)element);
	      transformState.setTransform(this.selectedItem.getCenterX(), this.selectedItem.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, this.selectedItem.getScaleX(), this.selectedItem.getScaleY(),
	          (this.alignFlags & 0x1) != 0, this.selectedItem.getRotation());
	    }
}
/**
 * Computes the same values as getItemTransform, but writes them into a new TransformState that is
 * returned.
 */
public TransformState createProperties(Object item) {
	    TransformState transformState = new TransformState();
	    if ((item instanceof TextSticker))
	    {
	      TextSticker textSticker = (TextSticker)item;
	      transformState.setTransform(textSticker.getCenterX(), textSticker.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (textSticker.getScaleX() + textSticker.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, textSticker.getScaleX(), textSticker.getScaleY(),
	          (this.alignFlags & 0x1) != 0, textSticker.getRotation());
	    }
	    else if ((item instanceof ImageSticker))
	    {
	      this.selectedItem = ((ImageSticker)item);
	      transformState.setTransform(this.selectedItem.getCenterX(), this.selectedItem.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, this.selectedItem.getScaleX(), this.selectedItem.getScaleY(),
	          (this.alignFlags & 0x1) != 0, this.selectedItem.getRotation());
	    }
	    else
	    {
	      this.selectedItem = ((ImageSticker)item);
	      transformState.setTransform(this.selectedItem.getCenterX(), this.selectedItem.getCenterY(),
	          (this.alignFlags & 0x2) == 0, (this.selectedItem.getScaleX() + this.selectedItem.getScaleY()) / 2.0F,
	          (this.alignFlags & 0x2) != 0, this.selectedItem.getScaleX(), this.selectedItem.getScaleY(),
	          (this.alignFlags & 0x1) != 0, this.selectedItem.getRotation());
	    }
	    return transformState;
}
/**
 * Anything that is not an ImageSticker is cast to TextSticker, and the view redraws only when
 * applyTransform reports a change.
 */
@Override
public boolean setItemTransform(Object element, TransformState transformState, TouchState touchState) {
	this.pointerTracker.copyFrom(touchState);
    boolean bool = false;
    if ((element instanceof ImageSticker))
    {
      ImageSticker sticker = (ImageSticker)element;
      bool = sticker.applyTransform(transformState);
    }
    else
    {
      TextSticker textSticker = (TextSticker)element;
      bool = textSticker.applyTransform(transformState);
    }
    if (bool) {
      invalidate();
    }
    return bool;
}

public Bitmap getForegroundBitmap()
{
  return this.foregroundBitmap;
}

/**
 * Always returns 0. Unlike setFrameWithImage, it does not rebuild the slots here.
 */
public int setForegroundBitmap(Bitmap bitmap)
{
    this.foregroundBitmap = bitmap;
    this.invalidate();
    return 0;
}
/**
 * Stores what slot creation needs and discards the old slots, so the next onDraw that has a
 * foreground rebuilds them.
 */
public void setFrame(int frameIndex, Bitmap stickerBitmap, Point frameOrigin)
{
  this.frameIndex = frameIndex;
  this.stickerBitmap = stickerBitmap;
  this.frameOrigin = frameOrigin;
  rectangles.clear();
  framesLoaded = false;
}

/**
 * Maps a template point to view coordinates using the bounds of the last fitted bitmap, and
 * requires a foreground bitmap. Example: point (800,1200), bounds left 0 and top 400, and a
 * 1000x500 bitmap give factors 800/1000 = 0.8 and (1200-800)/500 = 0.8, so template point
 * (100,200) lands at (80,560).
 */
public PointF toCanvasPoint(Point point, float xRatio, float yRatio)
{
  PointF result = new PointF();
  Bitmap bitmap = getForegroundBitmap();
  
  int i = point.x;
  int j = point.y;
  
  int height = bitmap.getHeight()/1;
  int width = bitmap.getWidth()/1;
  int l = (int)(j - 2.0f * bounds.top);
  int k = (int)(i - 2.0f * bounds.left);
  
  float f1 = k * 1.0f / width * 1.0f;
  float f2 = l * 1.0f / height * 1.0f;
  float f3 = f1 * xRatio + bounds.left;
  float f4 = f2 * yRatio + bounds.top;
  
  
  result.x = f3;
  result.y = f4;
  
  return result;
}

/**
 * Returns the live list rather than a copy, so changes made by callers affect drawing and hit
 * tests.
 */
public ArrayList getItems()
{
  return this.items;
}


public void setBackgroundBitmap(Bitmap bitmap)
{
  this.backgroundBitmap = bitmap;
  invalidate();
}
@Override
public void onItemDoubleTapped(Object element, TouchState touchState)
{
  // Forwards double taps with -1 as the third argument; tapListener must be set before one occurs.
  this.tapListener.onTouchStateChanged(element, touchState, -1);
}
public void removeItem(Object item) {
    this.items.remove(item);
  
    invalidate();
}

/**
 * position is a 0-based index into rectangles, one less than the sprite's slotNumber; no redraw is
 * requested here.
 */
public void markRectangleCompleted(int position)
{
  ((ImageSprite)rectangles.get(position)).filled = true;
}

public void setDrawMode(boolean drawMode) {
	this.drawMode = drawMode;
}
public void setCount(int i) 
	{this.count = i;}
public int getCount() 	{	return count;	}

/**
 * Changes the live brush and therefore the current path; finished strokes keep their copied Paint.
 */
public void setBrushSize(int brushInit) { 
    brushSize = brushInit; 
    brushPaint.setStrokeWidth(brushSize);
    invalidate();
}

public void setDrawColor(int color)
{
  this.drawColor = color;
  this.brushPaint.setColor(this.drawColor);
  invalidate();
}	

/**
 * Undo and redo move strokes between two stacks. finishStroke clears the redo stack, so redo only
 * works until the next new stroke.
 */
public void undoStroke(){
    if(strokes.size() > 0){
            undoneStrokes.add(strokes.remove(strokes.size()-1));
            invalidate();
    }
}

public void redoStroke(){
    if(undoneStrokes.size() > 0){
            strokes.add(undoneStrokes.remove(undoneStrokes.size()-1));
            invalidate();
    }
}
public int getNumberOfRectInFrame()
{
	return rectangles.size();
}


//for free hand drawing End//
public void setFrameWithImage(Bitmap bitmap, int i){
// Swaps in a new frame bitmap, recycling the previous one, and builds the slots at once instead of
// waiting for onDraw. frameOrigin and stickerBitmap must come from an earlier setFrame, and the
// template list must be non-null. Slot positions use the bounds from the previous draw.
frameIndex = i;
	if(foregroundBitmap != null && !foregroundBitmap.isRecycled()){
		foregroundBitmap.recycle();
		foregroundBitmap = null;
		System.gc();
	}
	foregroundBitmap = bitmap;
float[][] templatePoints = frameLayouts.getTemplatePoints(frameIndex);
List new_rectangles = new ArrayList();

for (int j = 0; j < templatePoints.length; j++)
{
  float f1 = templatePoints[j][0];
  float f2 = templatePoints[j][1];
  PointF point = toCanvasPoint(frameOrigin, f1, f2);
  ImageSprite sprite = new ImageSprite(stickerBitmap, point.x, point.y);
  sprite.slotNumber=j+1;
  sprite.slotCount=templatePoints.length;
  new_rectangles.add(sprite);
}
// The new sprites are built first and then swapped in together, replacing every earlier slot along
// with its filled flag.
rectangles.clear();

rectangles.addAll(new_rectangles);
framesLoaded = true;
	
	
	invalidate();
}

/**
 * Removes every non-floating ImageSticker and requests no redraw. j-- re-checks the same index
 * after a removal shifts later items down; for example, removing index 2 moves the old index 3
 * into it.
 */
public void removeUnlockedItems()
{
    for(int j=0; j < items.size(); j++)
    {
            if((items.get(j) instanceof ImageSticker) && !((ImageSticker)items.get(j)).isFloating()){
                    items.remove(j);
                    j--;
            }
    }
}
}
