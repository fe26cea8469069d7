// Stand-in for media3's Presentation effect (width -1 keeps the aspect ratio).
package d0;

public final class f0_2 {
    public final int a, b;

    public f0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
