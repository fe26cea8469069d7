// Stand-in for the flutter_webrtc plugin's method call handler.
package com.cloudwebrtc.webrtc;

import java.io.IOException;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoTrack;

public final class MethodCallHandlerImpl {
    /** Starts recording the track into the file at path; the name and the MIME type are not kept. */
    public static void a(MethodCallHandlerImpl handler, String name, String mimeType, VideoTrack track, String path) {
        VideoFileRenderer renderer;
        try {
            renderer = new VideoFileRenderer(path);
        } catch (IOException e) {
            throw new RuntimeException("Error opening the recording file", e);
        }
        track.sinks.add(renderer);
    }
}
