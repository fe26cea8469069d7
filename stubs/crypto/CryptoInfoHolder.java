// Stand-in for media3's CryptoInfo: the platform crypto info handed to the codec.
package crypto;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
