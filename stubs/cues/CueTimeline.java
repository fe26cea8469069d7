// Stand-in for media3's subtitle (cues by time, event times by index).
package cues;

import java.util.List;

public interface CueTimeline {
    List getItemsAt(long timeUs);

    long getItemId(int index);

    int getItemCount();

    int resolveOffset(long byteOffset);
}
