// Stand-in for the data transport's client metrics: app namespace q, window r ({start, end} ms),
// dropped counts s (log source to reason to count), storage bytes t.
package V1;

public final class a_2 {
    public static int e;
    public final Object q, r, s, t;

    public a_2(Object q, Object r, Object s, Object t) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
