// Stand-in for media3's Effects (audio processors, video effects).
package o1;

import java.util.List;

public final class F_2 {
    public final List<Object> a, b;

    public F_2(List<Object> a, List<Object> b) {
        this.a = a;
        this.b = b;
    }
}
