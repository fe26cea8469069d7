// Stand-in for media3's EditingMetricsCollector.
package transformer;

import android.media.metrics.EditingSession;

public final class EditingMetricsCollector {
    public EditingSession session;
    public boolean reported;

    public EditingMetricsCollector(EditingSession session) {
        this.session = session;
    }

    public void close() throws Exception {
        if (session != null) {
            session.close();
            session = null;
        }
    }
}
