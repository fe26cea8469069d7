// Stand-in for the flutter_webrtc plugin's screen audio device (sees each recorded buffer).
package com.cloudwebrtc.webrtc.audio;

import java.nio.ByteBuffer;

public final class ScreenAudioDevice {
    /** Bytes of recorded audio seen so far. */
    public long bytesSeen;

    /** Takes a recorded buffer and returns its capture time unchanged. */
    public static long a(ScreenAudioDevice device, ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
        device.bytesSeen += bytesRead;
        return captureTimeNs;
    }
}
