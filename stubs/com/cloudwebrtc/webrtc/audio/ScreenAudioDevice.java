// Stand-in for the flutter_webrtc plugin's screen audio device (sees each recorded buffer).
package com.cloudwebrtc.webrtc.audio;

import java.nio.ByteBuffer;

public final class ScreenAudioDevice {
    /** Takes a recorded buffer and returns its capture time unchanged. */
    public static long a(ScreenAudioDevice device, ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
        return captureTimeNs;
    }
}
