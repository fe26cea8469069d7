// Stand-in for media3's Presentation effect (width -1 keeps the aspect ratio).
package d0;

public final class f0_2 {
    public final int width, height;

    public f0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
