// Stand-in for media3's editing metrics reporter.
package transformer;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import o1.A_2;

public final class MetricsReporter {
    /** Export error codes mapped to EditingEndedEvent error codes, which run 1 to 19 in this order. */
    public static final SparseIntArray ERROR_CODES = new SparseIntArray();

    static {
        int[] codes = {1000, 1001, 2000, 2001, 2002, 2004, 2005, 2006, 2007, 2008, 3001, 3002, 3003, 4001, 4002, 4003, 5001, 6001, 7001};
        for (int i = 0; i < codes.length; i++) {
            ERROR_CODES.put(codes[i], i + 1);
        }
    }

    public final EditingMetricsCollector collector;

    public MetricsReporter(EditingMetricsCollector collector) {
        this.collector = collector;
    }

    public EditingEndedEvent.Builder newEventBuilder(int finalState) {
        return new EditingEndedEvent.Builder(finalState);
    }

    /** Adds an edit operation for items with video effects and a transmux for the others. */
    public void addComposition(EditingEndedEvent.Builder builder, EditComposition composition) {
        for (List<A_2> sequence : composition.sequences) {
            for (A_2 item : sequence) {
                builder.addOperationType(item.effects.videoEffects.isEmpty() ? EditingEndedEvent.OPERATION_TYPE_VIDEO_TRANSMUX
                        : EditingEndedEvent.OPERATION_TYPE_VIDEO_EDIT);
            }
        }
    }

    /** One info per input item, with its clip duration. */
    public static List<MediaItemInfo> collectMediaItems(List<List<A_2>> sequences) {
        ArrayList<MediaItemInfo> infos = new ArrayList<>();
        for (List<A_2> sequence : sequences) {
            for (A_2 item : sequence) {
                infos.add(new MediaItemInfo.Builder().setClipDurationMillis((item.mediaItem.clippingConfiguration.endPositionUs
                        - item.mediaItem.clippingConfiguration.startPositionUs) / 1000).build());
            }
        }
        return infos;
    }

    /** The MP4 output, as long as the clips together. */
    public static MediaItemInfo describeOutput(EditComposition composition) {
        long durationMs = 0;
        for (MediaItemInfo info : collectMediaItems(composition.sequences)) {
            durationMs += info.getClipDurationMillis();
        }
        return new MediaItemInfo.Builder().setContainerMimeType("video/mp4").setClipDurationMillis(durationMs).build();
    }
}
