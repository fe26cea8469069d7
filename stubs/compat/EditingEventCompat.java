// Stand-in for media3's API 35 helper that adds media item infos to an ended event.
package compat;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;

public final class EditingEventCompat {
    public static void addInputMediaItem(EditingEndedEvent.Builder builder, MediaItemInfo info) {
        builder.addInputMediaItemInfo(info);
    }

    public static void setOutputMediaItem(EditingEndedEvent.Builder builder, MediaItemInfo info) {
        builder.setOutputMediaItemInfo(info);
    }
}
