/*
 * Holds one line of text with its paint and a size measured once at construction, plus a centre, a
 * uniform scale and a rotation in radians. placeInRect and applyTransform set that pose.
 * containsPoint undoes it to test a point against the unscaled size. draw applies the pose in the
 * order translate, rotate, scale.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

/** A text item, placed, drawn, hit and transformed like ImageSticker. */
public class TextSticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Measured only in the constructor; changing the paint later would not update these sizes used
     * for hit-testing and drawing.
     */
    private final float width;
    private final float height;
    private float centerX, centerY;
    private float scaleX = 1, scaleY = 1;
    private float rotation;
    private boolean selected;
    private boolean useClipPath;

    public TextSticker(String text, String fontPath, int textSize, int color, String colorHex, Resources res, Context context) {
        this.text = text;
        if (fontPath != null) {
            // With a null fontPath the paint keeps its default typeface.
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        paint.setTextSize(textSize);
        paint.setColor(color);
        width = paint.measureText(text);
        // Ascent is negative, so this is the full line height; for ascent -30 and descent 8 it is
        // 38.
        height = paint.descent() - paint.ascent();
    }

    public void placeInRect(Resources res, RectF rect) {
        centerX = rect.centerX();
        centerY = rect.centerY();
    }

    public boolean applyTransform(TransformState transform) {
        centerX = transform.getX();
        centerY = transform.getY();
        // Both axes take the same factor, so scaling stays uniform.
        scaleX = scaleY = transform.getScale();
        rotation = transform.getAngle();
        return true;
    }

    /** Whether the point falls in the text's turned box. */
    public boolean containsPoint(float x, float y) {
        // This rotates the offset from the centre by minus the rotation into the text's own axes.
        // At rotation π/2 a point 10 below the centre gives local x 10 and local y 0, so it hits
        // if width times scale over 2 is at least 10.
        double cos = Math.cos(rotation), sin = Math.sin(rotation);
        float dx = x - centerX, dy = y - centerY;
        return Math.abs(dx * cos + dy * sin) <= width * scaleX / 2 && Math.abs(dy * cos - dx * sin) <= height * scaleY / 2;
    }

    /** Draws the text; with the clip flag set, only inside the frame's rectangle. */
    public void draw(Canvas canvas, Rect frameRect) {
        // Save and restore keep the clip, translation, rotation and scale from leaking into later
        // drawing on the canvas.
        canvas.save();
        // The clip is applied before translating, so frameRect is in canvas coordinates.
        if (useClipPath && frameRect != null) canvas.clipRect(frameRect);
        canvas.translate(centerX, centerY);
        // Canvas.rotate takes degrees, so the stored radians are converted with π as a float.
        canvas.rotate(rotation * 180 / 3.1415927f);
        canvas.scale(scaleX, scaleY);
        if (selected) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            // -1 is 0xFFFFFFFF, opaque white, drawn as a stroke around the measured box.
            border.setColor(-1);
            canvas.drawRect(-width / 2, -height / 2, width / 2, height / 2, border);
        }
        // A baseline at -(ascent+descent)/2 centres the glyph box on the origin; with ascent -30
        // and descent 8 the baseline is 11 and the text spans -19 to 19.
        canvas.drawText(text, -width / 2, -(paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUseClipPath(boolean flag) {
        useClipPath = flag;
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
}
