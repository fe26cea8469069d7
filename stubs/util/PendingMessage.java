// Stand-in for media3's SystemHandlerWrapper message.
package util;

import android.os.Message;

public final class PendingMessage {
    public Message message;

    public void send() {
        message.sendToTarget();
        message = null;
    }
}
