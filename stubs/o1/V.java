// Stand-in for media3's ExportResult; nothing reads its contents, so it keeps none.
package o1;

public final class V {
    public V(T_2 builder) {
    }
}
