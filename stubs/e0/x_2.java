// Stand-in for media3's video size changed event (sent to player listeners as event 25).
package e0;

public final class x_2 {
    public final W.q0_2 a;

    public x_2(W.q0_2 a) {
        this.a = a;
    }
}
