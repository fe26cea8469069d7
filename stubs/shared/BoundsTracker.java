// Stand-in for the Flutter text input plugin's min/max finder over a transformed rectangle.
package shared;

public final class BoundsTracker {
    /** True when the column-major 4x4 matrix has no perspective terms. */
    public boolean affine;
    public double[] matrix;
    /** minX, maxX, minY, maxY, widened by each inspected point. */
    public double[] bounds;

    /** Transforms the point by the matrix and widens the bounds to include it. */
    public void inspect(double x, double y) {
        double[] m = matrix;
        double w = affine ? 1 : 1 / (m[3] * x + m[7] * y + m[15]);
        double tx = (m[0] * x + m[4] * y + m[12]) * w;
        double ty = (m[1] * x + m[5] * y + m[13]) * w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
