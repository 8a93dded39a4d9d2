/*
 * Pairs a freehand path with the paint that draws it, plus its width and colour. All are kept as
 * the references passed in, so later edits to the Path or Paint show when it is drawn.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.graphics.Paint;
import android.graphics.Path;

/** One freehand stroke of the draw mode. */
public class Stroke {
    private final Path path;
    private final int width;
    private final int color;
    private final Paint paint;

    public Stroke(Path path, int width, int color, Paint paint) {
        this.path = path;
        this.width = width;
        this.color = color;
        this.paint = paint;
    }

    public Path getPath() {
        return path;
    }

    public Paint getPaint() {
        return paint;
    }
}
