// Stand-in for media3's selection settings held by a bridge adapter of kind 21: its four values as given.
package hls;

public final class SelectionSettings {
    public final int a;
    public final float b;
    public final boolean c;
    public final int d;

    public SelectionSettings(int a, float b, boolean c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
