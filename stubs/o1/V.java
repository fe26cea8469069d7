// Stand-in for media3's ExportResult.
package o1;

import java.util.ArrayList;
import java.util.List;

public final class V {
    public final List<Object> b;
    public final String c, d;
    public final S_2 q;

    public V(T_2 builder) {
        b = new ArrayList<>(builder.b);
        c = builder.c;
        d = builder.d;
        q = builder.q;
    }
}
