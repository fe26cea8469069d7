// Stand-in for media3's TransformerInternal: seek target, worker thread, frame processor and progress.
package transformer;

import progress.ProgressHolder;

public final class TransformPipeline {
    public SeekTarget seekTarget;
    public PipelineWorker worker;
    public FrameProcessor frameProcessor;
    /** Progress state (2 when available) and percentage. */
    public int progressState, progress;

    public int getProgress(ProgressHolder holder) {
        if (progressState == 2) {
            holder.progress = progress;
        }
        return progressState;
    }
}
