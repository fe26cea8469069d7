// Stand-in for the data transport's EventInternal: transport name, event time (ms), payload, metadata.
package S1;

import java.util.Map;

public final class h_2 {
    public final String a;
    public final long b;
    public final byte[] c;
    public final Map<String, String> d;

    public h_2(String a, long b, byte[] c, Map<String, String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
