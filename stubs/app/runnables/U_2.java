// Stand-in for media3's VideoSink.Listener; a is the listener that ignores every call.
package app.runnables;

public interface U_2 {
    U_2 a = new U_2() {
    };

    default void a(W.q0_2 size) {
    }

    default void b(W_2 error) {
    }

    /** A frame was dropped. */
    default void c() {
    }

    /** A frame is available for rendering. */
    default void d() {
    }

    default void onFirstFrameRendered() {
    }
}
