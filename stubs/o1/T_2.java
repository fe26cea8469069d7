// Stand-in for media3's ExportResult.Builder.
package o1;

public final class T_2 {
    /** The export error. */
    public S_2 q;

    public V a() {
        return new V(this);
    }
}
