package android.support.v4.media.session;

import android.os.Bundle;

import app.media.DrawingPoint;
import app.media.DrawingStroke;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A holder of up to three values whose meaning depends on kind; the activity's video transform keeps
 * the activity in q and the running video transformer in s.
 */
public final class q_2 {
    public final int kind;
    public Object q;
    public Object r;
    public Object s;

    public q_2(int kind) {
        this.kind = kind;
    }

    public q_2(int kind, Object q, Object r, Object s) {
        this.kind = kind;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    /**
     * Reads the drawing sent with a transform: each stroke map holds an ARGB "color", a "width" as
     * a fraction of the shorter side, and "points" as maps of "x" and "y" fractions of the frame.
     */
    public static ArrayList<DrawingStroke> readDrawing(List<Map<String, Object>> drawing) {
        ArrayList<DrawingStroke> strokes = new ArrayList<>();
        for (Object item : drawing) {
            Map<?, ?> stroke = item instanceof Map ? (Map<?, ?>) item : Map.of();
            if (!(stroke.get("color") instanceof Number) || !(stroke.get("width") instanceof Number)
                    || !(stroke.get("points") instanceof List) || ((List) stroke.get("points")).isEmpty()) {
                throw new IllegalArgumentException("Malformed drawing stroke");
            }
            ArrayList<DrawingPoint> points = new ArrayList<>();
            for (Object point : (List) stroke.get("points")) {
                Object x = point instanceof Map ? ((Map) point).get("x") : null;
                Object y = point instanceof Map ? ((Map) point).get("y") : null;
                if (!(x instanceof Number) || !(y instanceof Number)) {
                    throw new IllegalArgumentException("Malformed drawing point");
                }
                points.add(new DrawingPoint(((Number) x).floatValue(), ((Number) y).floatValue()));
            }
            strokes.add(new DrawingStroke(((Number) stroke.get("color")).intValue(),
                    ((Number) stroke.get("width")).floatValue(), points));
        }
        return strokes;
    }

    /** Gives a metadata bundle this class loader, so that it can unparcel the app's own values. */
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(q_2.class.getClassLoader());
        }
    }
}
