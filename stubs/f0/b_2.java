// Stand-in for a shrinker-merged media3 analytics event; kind 29 is video input format changed.
package f0;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
