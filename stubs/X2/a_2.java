// Stand-in for a shrinker-merged holder; q is the video frame processor whose errors it reports.
package X2;

public final class a_2 {
    public final Object q;

    public a_2(Object q) {
        this.q = q;
    }
}
