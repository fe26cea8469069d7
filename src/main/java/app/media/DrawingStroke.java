/*
 * Immutable record of one drawn stroke (its ARGB color, a width and its ordered points) with value
 * equality and hashing over all three; StrokeRenderer scales the width by the shorter canvas side
 * and draws a one-point stroke as a dot.
 */
package app.media;

import java.util.ArrayList;

public final class DrawingStroke {
    public final int color;
    public final float width;
    public final ArrayList points;

    public DrawingStroke(int color, float width, ArrayList points) {
        this.color = color;
        this.width = width;
        // The list is kept by reference, not copied, so adding to it later changes what equals,
        // hashCode and rendering see.
        this.points = points;
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawingStroke)) {
            return false;
        }
        DrawingStroke stroke = (DrawingStroke) other;
        int myColor = this.color;
        int theirColor = stroke.color;
        if (myColor != theirColor) {
            return false;
        }
        float myWidth = this.width;
        float theirWidth = stroke.width;
        boolean sameWidth = Float.compare(myWidth, theirWidth) != 0 ? false : true;

        if (!sameWidth) {
            return false;
        }
        ArrayList myPoints = this.points;
        ArrayList theirPoints = stroke.points;
        // ArrayList.equals compares in order with DrawingPoint.equals, so the same points reversed
        // make a different stroke; a null points list throws NullPointerException here.
        boolean samePoints = myPoints.equals(theirPoints);
        if (!samePoints) {
            return false;
        }
        return result;
    }

    public final int hashCode() {
        int multiplier = 31;
        int colorHash = Integer.hashCode(this.color);
        int widthHash = Float.hashCode(this.width);
        ArrayList arrL = this.points;
        int pointsHash = arrL.hashCode();
        return (((colorHash * multiplier) + widthHash) * multiplier) + pointsHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DrawingStroke(color=");
        builder.append(this.color);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", points=");
        builder.append(this.points);
        builder.append(')');
        return builder.toString();
    }
}
