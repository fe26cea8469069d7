// Stand-in for media3's BackgroundThreadStateHandler: f is the state on the background thread, e the
// state published to the foreground through handler c, and d is told (old, new) of each change.
package Z;

import java.util.function.BiConsumer;

public final class c_2 {
    public final Object c;
    public final BiConsumer d;
    public Object e;
    public Object f;

    public c_2(Object c, Object state, BiConsumer d) {
        this.c = c;
        this.e = state;
        this.f = state;
        this.d = d;
    }
}
