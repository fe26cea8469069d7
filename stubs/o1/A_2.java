// Stand-in for media3's EditedMediaItem.
package o1;

public final class A_2 {
    public final W.F_2 a;
    public final F_2 f;

    public A_2(z_2 b) {
        a = b.a;
        f = b.f;
    }
}
