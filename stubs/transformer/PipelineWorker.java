// Stand-in for media3's internal playback thread of a pipeline.
package transformer;

import com.google.common.base.Preconditions;

import util.MessageHandler;

public final class PipelineWorker {
    public MessageHandler handler;

    /** Fails unless the worker's looper thread is alive. */
    public void checkRunning() {
        Preconditions.checkState(handler.looperHandler.getLooper().getThread().isAlive());
    }
}
