package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class ImageSprite {
    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public Matrix matrix = new Matrix();
    public Matrix drawMatrix = new Matrix();
    public float scale = 1.f;
    public Boolean touched = false;
    public float centerX;
    public float centerY;
    public float originX;
    public float originY;
    public float left, top, right, bottom;
    private Paint paint = new Paint();
    public int slotNumber = 0;
    public int slotCount = 0;
    public boolean filled = false;

    public ImageSprite(Bitmap bitmap, float cx, float cy) {
        this.bitmap = bitmap;
        this.originX = cx;
        this.originY = cy;
        // Bounds reach a full bitmap width and height past (cx, cy) each way: a 100x60 bitmap at
        // (200, 200) gives 100..300 by 140..260, twice the drawn size.
        this.left = (float) (cx - bitmap.getWidth());
        this.top = (float) (cy - bitmap.getHeight());
        this.right = (float) (cx + bitmap.getWidth());
        this.bottom = (float) (cy + bitmap.getHeight());
        
        bounds.set(left, top, right, bottom);
        // Top-left of the drawn bitmap; with the numbers above it is (150, 170), so the image
        // covers 150..250 by 170..230.
        this.centerX = (float) (cx - bitmap.getWidth() / 2.f);
        this.centerY = (float) (cy - bitmap.getHeight() / 2.f);
        resetMatrix();
    }

    /**
     * Reset the sprite matrix to a translation to its top-left corner
     */

    public void resetMatrix() {
        this.matrix.reset();
        // Translates to (left, top), which is (cx - width, cy - height), not the point draw()
        // uses.
        this.matrix.postTranslate(left, top);
    }

    /**
     * Draw this sprite in the given canvas.
     *
     * @param canvas
     */

    public void draw(Canvas canvas) {
        paint.setAntiAlias(true);
        canvas.save();
        canvas.drawBitmap(bitmap, centerX, centerY, paint);
        canvas.restore();
    }

    /**
     * Perform hit test on image
     *
     * @param x
     * @param y
     * @return True if x,y is in bounds of the rectangle. False otherwise.
     */

    public Boolean hitTest(float x, float y) {
        return bounds.contains(x, y);
    }
}
