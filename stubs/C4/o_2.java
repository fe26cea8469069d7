// Stand-in for the Flutter engine's method call: the method name a and its arguments b.
package C4;

import java.util.Map;

public final class o_2 {
    public final String a;
    public final Object b;

    public o_2(String a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** One named argument of a map of arguments; null when there are none. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return b == null ? null : (T) ((Map) b).get(key);
    }
}
