// Stand-in for WebRTC's video track.
package org.webrtc;

import java.util.ArrayList;

public final class VideoTrack {
    /** The renderers that get the track's frames. */
    public final ArrayList<Object> sinks = new ArrayList<>();
}
