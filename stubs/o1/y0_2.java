// Stand-in for media3's TransformerInternal: its encoder names (d) and its listener holder (e).
package o1;

public final class y0_2 {
    public final d0.i d;
    public final x_2 e;

    public y0_2(d0.i d, x_2 e) {
        this.d = d;
        this.e = e;
    }
}
