/*
 * Rasterizes a list of DrawingStroke objects into a bitmap of the current width and height, as a
 * BitmapSource. The bitmap and its canvas are reused while the size stays the same and replaced
 * when it changes, and every call clears the canvas before redrawing all strokes, so each result
 * shows only the current strokes. Stroke points and widths are relative values scaled to the
 * canvas, and one shared Paint is restyled for each stroke.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import render.BitmapSource;

public final class StrokeRenderer extends BitmapSource {
    public final ArrayList strokes;
    public final boolean enabled;
    /**
     * Both must be positive before rendering, since Bitmap.createBitmap rejects a zero or negative
     * size.
     */
    public volatile int width;
    public volatile int height;
    public final Paint paint;
    public Bitmap bitmap;
    public Canvas canvas;

    public StrokeRenderer(ArrayList strokes) {
        this.strokes = strokes;
        this.enabled = true;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps and joins give line ends the same round shape as the dots drawn for
        // single-point strokes.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        this.paint = paint;
    }

    @Override
    public final Bitmap renderBitmap() {
        Bitmap tmpBitmap = this.bitmap;
        if (tmpBitmap == null || tmpBitmap.getWidth() != this.width || this.bitmap.getHeight() != this.height) {
            Bitmap cliBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            this.bitmap = cliBitmap;
            this.canvas = new Canvas(cliBitmap);
        }

        Canvas canvas = this.canvas;
        // CLEAR wipes the reused bitmap to transparent, so strokes from the previous frame do not
        // remain.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Iterator strokeIterator = strokes.iterator();

        while (strokeIterator.hasNext()) {
            Object elem = strokeIterator.next();
            DrawingStroke locStroke = (DrawingStroke) elem;
            paint.setColor(locStroke.color);
            float minDimen = Math.min(canvas.getWidth(), canvas.getHeight());
            // The width is a fraction of the shorter side: 0.01 on a 1080 by 1920 canvas gives a
            // 10.8 pixel line.
            float locWidth = locStroke.width * minDimen;
            paint.setStrokeWidth(locWidth);
            ArrayList strokePoints = locStroke.points;
            // One point draws a filled circle whose diameter is the stroke width, and the style
            // goes back to STROKE afterwards because later strokes share the Paint; an empty
            // points list throws NoSuchElementException from first().
            if (strokePoints.size() == 1) {
                paint.setStyle(Paint.Style.FILL);
                float startX = ((DrawingPoint) CollectionsKt.first(strokePoints)).x * canvas.getWidth();
                float startY = ((DrawingPoint) CollectionsKt.first(strokePoints)).y * canvas.getHeight();
                canvas.drawCircle(startX, startY, paint.getStrokeWidth() / 2, paint);
                paint.setStyle(Paint.Style.STROKE);
            } else {
                Path path = new Path();
                float startX = ((DrawingPoint) CollectionsKt.first(strokePoints)).x * canvas.getWidth();
                float startY = ((DrawingPoint) CollectionsKt.first(strokePoints)).y * canvas.getHeight();
                path.moveTo(startX, startY);
                // All points after the first one
                int restCount = strokePoints.size() - 1;
                List laterPoints;
                if (restCount <= 0) {
                    laterPoints = CollectionsKt.emptyList();
                } else if (restCount == 1) {
                    laterPoints = CollectionsKt.listOf(CollectionsKt.last(strokePoints));
                } else {
                    ArrayList rest = new ArrayList(restCount);
                    int size = strokePoints.size();
                    for (int i = 1; i < size; i++) {
                        rest.add(strokePoints.get(i));
                    }
                    laterPoints = rest;
                }

                // Each later point adds one straight segment, so n points become n - 1 segments
                // drawn as one path.
                Iterator iterator = laterPoints.iterator();
                while (iterator.hasNext()) {
                    DrawingPoint point = (DrawingPoint) iterator.next();
                    float pointX = point.x * canvas.getWidth();
                    float pointY = point.y * canvas.getHeight();
                    path.lineTo(pointX, pointY);
                }
                canvas.drawPath(path, paint);
            }
        }
        return this.bitmap;
    }
}
