// Stand-in for media3's DrmSession.DrmSessionException: a failure and its error code.
package drm;

import java.io.IOException;

public final class DrmSessionError extends IOException {
    public final int errorCode;

    public DrmSessionError(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
