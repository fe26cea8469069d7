// Stand-in for a shrinker-merged holder of one value (an encoder, a factory, a listener).
package o1;

public final class x_2 {
    public final Object q;

    public x_2(Object q) {
        this.q = q;
    }
}
