// Stand-in for a shrinker-merged media3 holder; for an export it holds the audio (r) and video (s) encoder names.
package d0;

public final class i {
    public Object r, s;
}
