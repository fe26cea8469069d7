// Stand-in for WebRTC's video file renderer (writes frames as a raw Y4M-style stream).
package org.webrtc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class VideoFileRenderer {
    public final OutputStream out;

    public VideoFileRenderer(String path) throws IOException {
        out = new FileOutputStream(path);
    }

    /** On the file thread: writes one frame's header and pixels and releases its buffer. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        buffer.released = true;
        try {
            renderer.out.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            renderer.out.write(buffer.data);
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        }
    }
}
