// Stand-in for a shrinker-merged builder; kind 13 builds client metrics (q, r, s, t as V1.a_2's four fields).
package F3;

public final class z_2 {
    public Object q, r, s, t;

    public z_2(int kind, boolean flag) {
    }
}
