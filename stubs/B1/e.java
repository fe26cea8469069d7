// Stand-in for androidx.core's input content info (its impl in q) and the API 31 content info
// builder (the clip in q, the source in r).
package B1;

public final class e extends E.e {
    public e(Object q, int r) {
        this.q = q;
        this.r = r;
    }
}
