// Stand-in for media3's MediaPeriodQueue: c is the analytics collector told of queue changes.
package e0;

public final class V {
    public final f0.e c;

    public V(f0.e c) {
        this.c = c;
    }
}
