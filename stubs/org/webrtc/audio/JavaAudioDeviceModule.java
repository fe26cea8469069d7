// Stand-in for WebRTC's Java audio device module.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public final class JavaAudioDeviceModule {
    /** Set while the microphone is being recorded. */
    public boolean recording;

    public void requestStopRecording() {
        recording = false;
    }

    /** Receives each recorded buffer and returns its capture time. */
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs);
    }
}
