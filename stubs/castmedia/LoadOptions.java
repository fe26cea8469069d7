// Stand-in for the Cast SDK's load request data: the media, whether it plays at once, and the
// position and rate it starts at.
package castmedia;

import com.google.android.gms.cast.MediaInfo;

public final class LoadOptions {
    public final MediaInfo media;
    public final Boolean autoplay;
    public final long position;
    public final double rate;

    public LoadOptions(MediaInfo media, Object queueData, Boolean autoplay, long position, double rate,
            Object activeTrackIds, Object customData, Object credentials, Object credentialsType,
            Object atvCredentials, Object atvCredentialsType, long requestId) {
        // Unlike the Cast SDK, this keeps only these four values and drops the other arguments.
        this.media = media;
        this.autoplay = autoplay;
        this.position = position;
        this.rate = rate;
    }
}
