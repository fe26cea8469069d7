// Stand-in for media3's Size: width a and height b.
package Z;

public final class B_2 {
    public final int a;
    public final int b;

    public B_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
