// Stand-in for media3's DefaultVideoFrameProcessor as its error path sees it: its listener is called on
// executor f.
package d0;

import common.FrameListener;

import java.util.concurrent.Executor;

public final class c0_2 {
    public final Executor f;
    public final FrameListener listener;

    public c0_2(Executor f, FrameListener listener) {
        this.f = f;
        this.listener = listener;
    }
}
