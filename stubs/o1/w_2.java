// Stand-in for media3's Transformer listener of its internal pipeline.
package o1;

public final class w_2 {
    public final t0_2 i;
    public final T_2 r = new T_2();

    public w_2(t0_2 i) {
        this.i = i;
    }
}
