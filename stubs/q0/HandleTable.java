// Stand-in for a media3 session's table r of handles by entry key.
package q0;

import java.util.HashMap;

public final class HandleTable {
    public final HashMap<Object, Object> r = new HashMap<>();
}
