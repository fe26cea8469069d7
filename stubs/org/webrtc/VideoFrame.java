// Stand-in for WebRTC's video frame.
package org.webrtc;

public final class VideoFrame {
    /** A frame's pixels as I420: the Y plane, then U, then V, each tightly packed. */
    public static final class I420Buffer {
        public final byte[] data;
        public boolean released;

        public I420Buffer(byte[] data) {
            this.data = data;
        }
    }
}
