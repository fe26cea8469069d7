// Stand-in for media3's Transformer as its error path and muxer watchdog see it.
package transformer;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.os.Build;
import android.os.Looper;

import io.flutter.view.u_2;

public final class TransformJob {
    public Context context;
    public Looper looper;
    public final ListenerSet listeners = new ListenerSet();
    public TransformPipeline pipeline;
    public MetricsReporter metricsReporter;
    public boolean usePlatformDiagnostics;
    /** The muxer watchdog, and the timeout it restarts with (-9223372036854775807 when unset). */
    public u_2 watchdog;
    public long timeoutMs;

    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
    }

    public boolean hasMetrics() {
        return Build.VERSION.SDK_INT >= 35 && usePlatformDiagnostics;
    }

    public void createMetricsReporter() {
        metricsReporter = new MetricsReporter(new EditingMetricsCollector(
                context.getSystemService(MediaMetricsManager.class).createEditingSession()));
    }
}
