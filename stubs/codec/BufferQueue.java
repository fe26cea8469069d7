// Stand-in for media3's media codec buffer enqueuer.
package codec;

import android.os.Bundle;

import crypto.CryptoInfoHolder;

public interface BufferQueue {
    void queueBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureBuffer(int index, CryptoInfoHolder info, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void start();

    void flush();

    void shutdown();

    void onReset();
}
