/*
 * Draws a bitmap scaled to fit the view while keeping its aspect ratio, centered along the axis
 * with spare room; setBitmap swaps the image and requests a redraw.
 */
package com.sylatra.collage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class EffectsView extends View {

  private Bitmap bitmap;

  public EffectsView(Context context) {
    this(context, null);
  }

  public EffectsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EffectsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  public RectF bounds = new RectF();
  @Override
  protected void onDraw(Canvas c) {
    super.onDraw(c);
    if (bitmap != null) {

      float aspectRatio = (bitmap.getWidth() * 1.0f) / bitmap.getHeight() * 1.0f;

      // Tries fitting to the view width first; e.g. a 400x200 bitmap in a 300x300 view gets height
      // 150 and top offset 75, drawn into (0,75)-(300,225).
      float newHeight = getWidth() * 1.0f / aspectRatio;
      float newWidth = getWidth();
      bounds.top = (getHeight() - newHeight) / 2.0f;
      bounds.bottom = (getHeight() - newHeight) / 2.0f;
      bounds.left = 0;
      bounds.right = 0;
      // If the width-fitted height overflows the view, fit to the view height instead and center
      // horizontally.
      if(newHeight>getHeight()*1.0f){
        newHeight = getHeight();
        newWidth = (getHeight()*1.0f) * aspectRatio;
        bounds.left = (getWidth() - newWidth) / 2.0f;
        bounds.right = (getWidth() - newWidth) / 2.0f;
        bounds.top = 0;
        bounds.bottom = 0;
      }

      Rect dest = new Rect((int)bounds.left, (int)bounds.top, (int)(newWidth + bounds.left),(int) (newHeight + bounds.top));
      // The clip keeps drawing inside the fitted rectangle.
      c.clipRect(dest);
      c.drawBitmap(bitmap, null, dest, null);
    }
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    invalidate();
  }

  public Bitmap getResultBitmap() { return bitmap; }
}
