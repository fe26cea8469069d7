// Stand-in for media3's TransformerInternal: seek target, worker thread and frame processor; progress is
// never available.
package transformer;

import progress.ProgressHolder;

public final class TransformPipeline {
    public SeekTarget seekTarget;
    public PipelineWorker worker;
    public FrameProcessor frameProcessor;

    /** The progress state, 2 when available (then put in holder); it is never available, so 0. */
    public int getProgress(ProgressHolder holder) {
        return 0;
    }
}
