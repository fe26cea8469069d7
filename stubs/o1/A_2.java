// Stand-in for media3's EditedMediaItem.
package o1;

/**
 * Keeps only the builder's a and f, while media3's EditedMediaItem keeps its other settings too.
 */
public final class A_2 {
    public final W.F_2 mediaItem;
    public final F_2 effects;

    public A_2(z_2 b) {
        mediaItem = b.a;
        effects = b.f;
    }
}
