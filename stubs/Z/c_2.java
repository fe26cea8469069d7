// Stand-in for media3's BackgroundThreadStateHandler: f is the state on the background thread,
// foregroundState the state published through foregroundHandler, and onStateChanged is told (old, new)
// of each change.
package Z;

import java.util.function.BiConsumer;

public final class c_2 {
    public final Object foregroundHandler;
    public final BiConsumer onStateChanged;
    public Object foregroundState;
    public Object f;

    public c_2(Object foregroundHandler, Object state, BiConsumer onStateChanged) {
        this.foregroundHandler = foregroundHandler;
        this.foregroundState = state;
        this.f = state;
        this.onStateChanged = onStateChanged;
    }
}
