// Stand-in for media3's DefaultAudioSink release statics: lock s guards the release executor t and the
// count u of audio tracks still being released.
package g0;

import java.util.concurrent.ExecutorService;

public final class z_2 {
    public static final Object s = new Object();
    public static ExecutorService t;
    public static int u;
}
