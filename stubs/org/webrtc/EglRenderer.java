// Stand-in for WebRTC's EGL renderer.
package org.webrtc;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class EglRenderer {
    public final ArrayList<FrameListener> frameListeners = new ArrayList<>();
    public final ArrayList<RenderListener> renderListeners = new ArrayList<>();

    /** Receives rendered frames. */
    public interface FrameListener {
    }

    /** Is told about rendering. */
    public interface RenderListener {
    }

    /** On the render thread: lets the remover go on, then drops the frame listener. */
    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        renderer.frameListeners.remove(listener);
    }

    /** On the render thread: lets the remover go on, then drops the render listener. */
    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
        renderer.renderListeners.remove(listener);
    }
}
