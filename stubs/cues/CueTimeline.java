// Stand-in for media3's subtitle (cues by time, event times by index).
package cues;

import java.util.List;

public interface CueTimeline {
    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
