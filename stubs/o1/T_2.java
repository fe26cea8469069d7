// Stand-in for media3's ExportResult.Builder.
package o1;

import java.util.ArrayList;

public final class T_2 {
    /** Processed inputs, audio and video encoder names, and the export error. */
    public final ArrayList<Object> b = new ArrayList<>();
    public String c, d;
    public S_2 q;

    public V a() {
        return new V(this);
    }
}
