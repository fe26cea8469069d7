// Stand-in for a shrinker-merged media3 holder; kind 3 is the video sink's frame renderer, r the sink.
package A3;

import app.runnables.ActionRunnable;
import app.runnables.DeferredCall;
import app.runnables.V;
import app.runnables.VideoSinkImpl;

public final class e {
    public final int kind;
    public final Object r;

    public e(int kind, Object r) {
        this.kind = kind;
        this.r = r;
    }

    /** The output size changed: reported to the sink's listener on its executor. */
    public void onVideoSizeChanged(W.q0_2 size) {
        ((VideoSinkImpl) r).listenerExecutor.execute(new ActionRunnable(0, this, size));
    }

    /** Renders the oldest pending frame; the first frame is also reported once a surface is set. */
    public void renderFrame(long renderTimeNs, long time, boolean first) throws e0.l_2 {
        VideoSinkImpl sink = (VideoSinkImpl) r;
        if (first && sink.surface != null) {
            sink.listenerExecutor.execute(new DeferredCall(this, 0));
        }
        sink.frameMetadataListener.onVideoFrameAboutToBeRendered(time, renderTimeNs, sink.inputFormat);
        ((V) sink.pendingFrames.remove()).render(renderTimeNs);
    }

    /** Drops the oldest pending frame and reports the drop. */
    public void dropFrame() {
        VideoSinkImpl sink = (VideoSinkImpl) r;
        sink.listenerExecutor.execute(new DeferredCall(this, 1));
        ((V) sink.pendingFrames.remove()).skip();
    }
}
