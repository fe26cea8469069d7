// Stand-in for WebRTC's Java audio device module.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public final class JavaAudioDeviceModule {
    public void requestStopRecording() {
    }

    /** Receives each recorded buffer and returns its capture time. */
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs);
    }
}
