// Stand-in for media3's C constants.
package common;

import java.util.UUID;

public final class MediaConstants {
    public static final UUID UUID_NIL = new UUID(0L, 0L);
}
