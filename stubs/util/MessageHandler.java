// Stand-in for media3's SystemHandlerWrapper.
package util;

import android.os.Handler;

public final class MessageHandler {
    public final Handler looperHandler;

    public MessageHandler(Handler looperHandler) {
        this.looperHandler = looperHandler;
    }

    /**
     * Leaves the message null, unlike media3, which obtains one from the handler.
     */
    public static PendingMessage obtainPending() {
        return new PendingMessage();
    }
}
