// Stand-in for media3's VideoSize: width a and height b.
package W;

public final class q0_2 {
    public final int a;
    public final int b;

    public q0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
