// Stand-in for media3's API 35 helper that sets an ended event's progress.
package transformer;

import android.media.metrics.EditingEndedEvent;

public final class EventCompat {
    public static void setProgress(EditingEndedEvent.Builder builder, int progress) {
        builder.setFinalProgressPercent(progress);
    }
}
