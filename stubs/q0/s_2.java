// Stand-in for a media3 session: its handle table (s.x.r), the changed flag K and p, the table last
// published.
package q0;

import java.util.HashMap;
import java.util.Map;

public final class s_2 {
    public final SessionParts s = new SessionParts();
    public boolean K;
    public Map<Object, Object> p = new HashMap<>();

    /** Publishes the handle table when it changed since the last refresh. */
    public void m() {
        if (K) {
            p = new HashMap<>(s.x.r);
            K = false;
        }
    }
}
