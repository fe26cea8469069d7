/*
 * Immutable point with value equality and a matching hash; StrokeRenderer reads x and y as
 * fractions of the canvas width and height, so (0.5, 0.25) on a 1080 by 1920 canvas lands at (540,
 * 480).
 */
package app.media;

public final class DrawingPoint {
    public final float x;
    public final float y;

    public DrawingPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawingPoint)) {
            return false;
        }
        DrawingPoint point = (DrawingPoint) other;
        float mine = this.x;
        float theirs = point.x;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which
        // keeps equals consistent with Float.hashCode.
        boolean sameX = Float.compare(mine, theirs) != 0 ? false : true;

        if (!sameX) {
            return false;
        }
        mine = this.y;
        theirs = point.y;
        boolean sameY = Float.compare(mine, theirs) != 0 ? false : true;
        if (!sameY) {
            return false;
        }
        return result;
    }

    public final int hashCode() {
        int multiplier = 31;
        int xHash = Float.hashCode(this.x);
        int yHash = Float.hashCode(this.y);
        // The hash is 31 * hash(x) + hash(y), so swapping x and y usually changes it.
        return (xHash * multiplier) + yHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DrawingPoint(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(')');
        return builder.toString();
    }
}
