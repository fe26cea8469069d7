// Stand-in for firebase-encoders' JSON data encoder config: encoders by class for objects (a) and
// values (b), here Gson serializers or type adapters, the fallback c (Gson's own reflection stands
// in for it), and whether nulls are left out (d).
package t3;

import java.util.Map;

public final class d_2 {
    public final Map<Class<?>, Object> a, b;
    public final Object c;
    public final boolean d;

    public d_2(Map<Class<?>, Object> a, Map<Class<?>, Object> b, Object c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
