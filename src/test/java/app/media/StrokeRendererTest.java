/*
 * Renders a dot and a line onto a 200x100 bitmap. Positions scale from 0 to 1 coordinates by width
 * and height, and stroke sizes scale by the shorter side. The test also checks that the bitmap is
 * reused while the size stays the same.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeRendererTest {
    private static DrawingStroke stroke(float width, DrawingPoint... points) {
        return new DrawingStroke(Color.RED, width, new ArrayList<>(Arrays.asList(points)));
    }

    @Test
    public void drawsDotsAndPathsScaledToTheShorterSide() {
        ArrayList<DrawingStroke> strokes = new ArrayList<>();
        strokes.add(stroke(0.1f, new DrawingPoint(0.25f, 0.5f)));
        strokes.add(stroke(0.02f, new DrawingPoint(0.5f, 0.1f), new DrawingPoint(0.5f, 0.9f)));
        StrokeRenderer renderer = new StrokeRenderer(strokes);
        renderer.width = 200;
        renderer.height = 100;
        Bitmap bitmap = renderer.renderBitmap();
        // The dot at (50, 50) has a diameter of 10 px: 0.1 of the shorter side.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // A 10 px dot has a 5 px radius, so 3 px from its centre is red and 7 px is clear.
        assertEquals(Color.RED, bitmap.getPixel(53, 50));
        assertEquals(0, bitmap.getPixel(57, 50));
        // The path runs down x = 100, 2 px wide.
        assertEquals(Color.RED, bitmap.getPixel(100, 50));
        assertEquals(0, bitmap.getPixel(104, 50));
        // Rendering again at the same size returns the same bitmap, and a new height makes a new
        // one 120 px high.
        assertSame(bitmap, renderer.renderBitmap());
        renderer.height = 120;
        assertEquals(120, renderer.renderBitmap().getHeight());
    }
}
