/*
 * Holds one bitmap placed on a collage: its center, per-axis scale, rotation in radians, the edge
 * rectangle that results, and an optional clip path. placeInRect, placeInRectWithPath, initLayout
 * and applyTransform each compute a candidate rectangle and pass it to trySetBounds or
 * trySetFullBounds. Those commit it only if it passes a test against a 100-pixel band at the
 * screen edges. The screen size for that test is refreshed from Resources by the placement calls,
 * not by applyTransform. draw and containsPoint then work from the stored edges and path.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;

public class ImageSticker {
	private Bitmap bitmap;
    private boolean selected;
    /**
     * The last TransformState given to applyTransform, kept even when the bounds it produced were
     * rejected.
     */
    private TransformState transform;
    private float centerX, centerY;
    private float scaleX, scaleY;
    private float rotation;
    /**
     * Bit 2 makes applyTransform use per-axis scales. With the value 1, the uniform scale is used
     * for both axes.
     */
    private int transformMode = 1;
    private boolean locked = false;
    private Paint paint = new Paint();
    private Path path;
    private boolean floating;
    private float top;
    private float left;
    private float bottom;
    private float right;
    private RectF bounds;
    /**
     * True until the first placement call. Later placement calls may move the center using the
     * previous edges.
     */
    private boolean firstLayout;
    /**
     * Cached by the placement methods and read by both bound setters. Before any placement call it
     * is 0, so the half sizes come out as 0.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private String label;
    /**
     * Screen size in the current orientation, set by updateScreenSize.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * When true and a path is set, hit testing and drawing use the path as well as or in place of
     * the rectangle.
     */
    private boolean useClipPath = true;

    public ImageSticker(Bitmap bitmap,  Resources res) {
        this.bitmap = bitmap;
        this.firstLayout = true;
        this.updateScreenSize(res);
    }
    
    /**
     * Takes the larger display dimension as width in landscape and the smaller one in portrait. A
     * 1080x2340 display gives width 1080 and height 2340 in portrait, whichever way DisplayMetrics
     * reports them.
     */
    private void updateScreenSize(Resources res) {
     	DisplayMetrics metrics = res.getDisplayMetrics();
    	screenWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
    	screenHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
     }

    public void placeInRect(Resources res, RectF rect) {
    	// Integer halving: a bitmap 301 pixels wide gives a half width of 150, so the box is 300
    	// wide around rect's center.
    	float r1 = rect.centerX()+(bitmap.getWidth())/2;
    	float b1 = rect.centerY()+(bitmap.getHeight())/2;
    	float l1 = rect.centerX()-(bitmap.getWidth())/2;
    	float t1 = rect.centerY()-(bitmap.getHeight())/2;
        float newCenterX = rect.centerX();
        float newCenterY = rect.centerY();
    	updateScreenSize(res);

    	bitmapWidth = bitmap.getWidth();
    	bitmapHeight = bitmap.getHeight();

    	// On later calls the previous edges can move the center. If the right edge was under 100,
    	// center x becomes 100; if the left edge was past screenWidth minus 100, center x becomes
    	// screenWidth minus 100.
    	if (firstLayout) {
			firstLayout = false;
		} else {
			if (right < 100) newCenterX = 100;
			else if (left > screenWidth - 100) newCenterX = screenWidth - 100;

			if (bottom < 100) newCenterY = 100;
			else if (top > screenHeight - 100) newCenterY = screenHeight - 100;

    	}
		// Scale and rotation are passed as 0, but because explicit edges are given, the stored
		// rectangle is the bitmap-sized box around rect's center and is not derived from scale.
		trySetFullBounds(newCenterX, newCenterY, 0, 0, 0, l1, r1, t1, b1);
     }
    
    public void initLayout( Resources res) {
    	updateScreenSize(res);

    	bitmapWidth = bitmap.getWidth();
    	bitmapHeight = bitmap.getHeight();
    	
    	float newCenterX;
    	float newCenterY;
    	float scaleX;
    	float scaleY;
    	if (firstLayout) {
			newCenterX = screenWidth / 2;
			newCenterY = screenHeight / 2;
			double marginRatio = 0.3;
			// Fits 30% of the longer screen side against the longer bitmap side, then adds 0.2. A
			// 1920-pixel screen and a 500x400 bitmap give 1920/500 = 3.84, times 0.3 = 1.152, plus
			// 0.2 = 1.352.
			scaleX = (float) (((float) Math.max(screenWidth, screenHeight) / Math.max(bitmapWidth, bitmapHeight)) * 1.0 * marginRatio + 0.2);
			scaleY = scaleX;
			firstLayout = false;
		} else {
			// Later calls keep the current center and scale and only pull the center back when the
			// previous edges left the band. For example, a right edge at 60 moves center x to 100.
			newCenterX = centerX;
			newCenterY = centerY;
			scaleX = this.scaleX;
			scaleY = this.scaleY;

			if (right < 100) newCenterX = 100;
			else if (left > screenWidth - 100) newCenterX = screenWidth - 100;

			if (bottom < 100) newCenterY = 100;
			else if (top > screenHeight - 100) newCenterY = screenHeight - 100;

    	}
		// If even the adjusted rectangle fails the test, no field changes.
		trySetBounds(newCenterX, newCenterY, scaleX, scaleY, 0);
    }
    
    /**
     * Places the sticker like placeInRect, but first stores the clip path. The path is kept even
     * if the bounds are rejected, and it then affects drawing and hit testing while useClipPath is
     * true.
     */
    public void placeInRectWithPath(Resources res, RectF rect, Path p)  {
    	this.path = p;
    	
    	float r1 = rect.centerX()+(bitmap.getWidth())/2;
    	float b1 = rect.centerY()+(bitmap.getHeight())/2;
    	float l1 = rect.centerX()-(bitmap.getWidth())/2;
    	float t1 = rect.centerY()-(bitmap.getHeight())/2;
        float newCenterX = rect.centerX();
        float newCenterY = rect.centerY();
    	
    	updateScreenSize(res);

    	bitmapWidth = bitmap.getWidth();
    	bitmapHeight = bitmap.getHeight();
    	
    	if (firstLayout) {
			firstLayout = false;
		} else {
			if (right < 100) newCenterX = 100;
			else if (left > screenWidth - 100) newCenterX = screenWidth - 100;

			if (bottom < 100) newCenterY = 100;
			else if (top > screenHeight - 100) newCenterY = screenHeight - 100;
    	}
		trySetFullBounds(newCenterX, newCenterY, 0, 0, 0, l1, r1, t1, b1);
     }
    
    /**
     * Returns false and leaves the geometry unchanged when the transformed rectangle fails the
     * test. The screen size used is the one from the last placement call.
     */
    public boolean applyTransform(TransformState transform) {
        this.transform = transform;
        return trySetBounds(transform.getX(), transform.getY(), ((transformMode & 2) != 0)? transform.getScaleX() : transform.getScale(), ((transformMode & 2) != 0)? transform.getScaleY() : transform.getScale(), transform.getAngle());
    }

    private boolean trySetFullBounds(float x, float y, float newScaleX, float newScaleY, float newRotation,
                               float newLeft, float newRight, float newTop, float newBottom) {
    	// Integer halving comes before scaling: width 301 at scale 2 gives 150 * 2 = 300.
    	float hw = (bitmapWidth / 2) * newScaleX;
    	float hh = (bitmapHeight / 2) * newScaleY;
    	// Without explicit edges, derive them from the center and scale
    	if (newLeft == 0 && newRight == 0 && newTop == 0 && newBottom == 0) {
			newLeft = x - hw;
			newTop = y - hh;
			newRight = x + hw;
			newBottom = y + hh;
		}
        float l = newLeft;
        float r = newRight;
        float t = newTop;
        float b = newBottom;

        // Rejects the rectangle when its left edge is past screenWidth - 100 or its right edge is
        // under 100, and the same vertically. With screenWidth 1080, a left edge of 1000 fails
        // because it is over 980, while 950 passes even though little of the sticker shows.
        boolean outsideBounds = l > screenWidth - 100 || r < 100;
        outsideBounds |= (t > screenHeight - 100 || b < 100);

        if (!outsideBounds) {
            this.centerX = x;
            this.centerY = y;
            this.scaleX = newScaleX;
            this.scaleY = newScaleY;
            this.rotation = newRotation;
            this.left = newLeft;
            this.top = newTop;
            this.right = newRight;
            this.bottom = newBottom;

            return true;
        }
        return false;
    }
    
    /**
     * Works like trySetFullBounds but always derives the edges from center and scale. The rotation
     * is stored but plays no part in the test, so the unrotated box is what gets checked.
     */
    private boolean trySetBounds(float x, float y, float newScaleX, float newScaleY, float newRotation) {
        float hw = (bitmapWidth / 2) * newScaleX;
        float hh = (bitmapHeight / 2) * newScaleY;

        float l = x - hw;
        float t = y - hh;
        float r = x + hw;
        float b = y + hh;

        boolean outsideBounds = l > screenWidth - 100 || r < 100;
        outsideBounds |= (t > screenHeight - 100 || b < 100);

        if (!(outsideBounds)) {
            this.centerX = x;
            this.centerY = y;
            this.scaleX = newScaleX;
            this.scaleY = newScaleY;
            this.rotation = newRotation;
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;

            return true;
        }
        return false;
    }
    
    public boolean containsPoint(float x, float y) {
    	// With a clip path, the point is tested against the path's region, bounded by the path's
    	// bounds cast to ints. The point is cast too, so 10.9 is tested as 10.
    	if(useClipPath && path != null){
            Region region = new Region();
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            region.setPath(path, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
            return region.contains((int) x, (int) y);
    	}else{
    		// The rectangle test includes every edge and ignores rotation.
    		if(x < left || x > right || y < top || y > bottom){
    			return false;
    		}else{
    			return true;
    		}
    	}
    }
    
    public void draw(Canvas canvas) {
    	canvas.save();
    	
    	// Rotation pivots around the center of the stored rectangle.
    	float pivotX = (right+left) / 2.f;
    	float pivotY = (bottom+top )/ 2.f;
    	
    	if (this.bitmap == null) {
            Bitmap img = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(img);
    	} else {
            Rect bitmapBounds = new Rect((int)left, (int)top, (int)right, (int)bottom);
            // The clip is set before rotating, so the path applies in unrotated coordinates while
            // the bitmap is rotated.
            if (this.useClipPath && this.path != null) canvas.clipPath(this.path);
            canvas.translate(pivotX, pivotY);
            // rotation is held in radians and Canvas.rotate takes degrees, so 1.5707964 becomes
            // 90.
            canvas.rotate(rotation*180/3.1415927f);
            canvas.translate(-pivotX, -pivotY);
            // The selection highlight is a white rectangle grown by borderWidth on each side. It
            // is drawn first, so the bitmap covers its middle and only a frame shows.
            if (this.isSelected()) {
            	Paint paintR = new Paint();
            	paintR.setColor(-1);
            	Rect selectRect = new Rect((int)left-borderWidth, (int)top-borderWidth, (int)right+borderWidth, (int)bottom+borderWidth);
            	canvas.drawRect(selectRect, paintR);
            }
            Paint paint1 = new Paint();
            paint1.setStrokeWidth(20f);
            paint1.setColor(Color.GRAY);
            // A null source rectangle draws the whole bitmap stretched into the stored edges, so
            // scale takes effect through the rectangle's size.
            canvas.drawBitmap(bitmap, null, bitmapBounds, paint);
            canvas.restore();
    	}
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}
	
	public void setLabel(String text) {
		label = text;
	}
	
	public String getLabel() {
		return label;
	}
	/**
	 * Pixels by which the selection frame extends past each edge in draw.
	 */
	public int borderWidth = 5;
	
	public void setUseClipPath(boolean flag) {
		useClipPath = flag;
	}

	public void setBounds(RectF r) {
		this.bounds = r;
	}

	public Path getPath() {
		return path;
	}

	public boolean isFloating() {
		return floating;
	}

	public void setFloating(boolean flag) {
		this.floating = flag;
	}

	/**
	 * @return the transform
	 */
	public TransformState getTransform() {
		return transform;
	}
	
	
}
