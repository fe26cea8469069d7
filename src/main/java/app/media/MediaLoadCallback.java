/*
 * Receives a cast load outcome for VideoCastManager and turns it into a true or false channel
 * answer.
 */
package app.media;

import app.bridge.ChannelResult;
import result.OperationResult;
import result.ResultListener;

public final class MediaLoadCallback implements ResultListener {
    public final VideoCastManager manager;
    public final ChannelResult result;

    public MediaLoadCallback(VideoCastManager manager, ChannelResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void onResult(OperationResult it) {
        manager.sessionBusy = false;
        ChannelResult channelResult = this.result;
        // A stale callback, whose result is no longer the pending one, only clears the busy flag;
        // status codes of zero or below count as success.
        if (channelResult != null && manager.pendingResult == channelResult) {
            manager.completePending(it.getStatus().statusCode <= 0);
        }
    }
}
