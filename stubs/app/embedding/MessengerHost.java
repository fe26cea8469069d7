// Stand-in for the Flutter engine's messenger: holds each channel's handler and carries calls
// between the Dart side and native code (no codec: Java values pass as they are).
package app.embedding;

import B4.k_2;
import C4.o_2;
import C4.p;

import app.bridge.ChannelResult;

import java.util.HashMap;

public final class MessengerHost {
    /** The Dart side: receives the calls native code makes towards it. */
    public interface DartSide {
        void onCall(String channel, o_2 call, ChannelResult callback);
    }

    public final HashMap<String, p> handlers = new HashMap<>();
    public DartSide dartSide;
    /** The Cast SDK's holder of a session callback, for the session state updates run on this messenger. */
    public Object delegate;

    public void setHandler(String channel, p handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a call from the Dart side; a channel without a handler answers not implemented. */
    public void fromDart(String channel, o_2 call, ChannelResult reply) {
        p handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        k_2 result = new k_2(new k_2(reply));
        try {
            handler.onMethodCall(call, result);
        } catch (Exception e) {
            // Flutter also sends the stack trace with this error, but none is given here.
            reply.error("error", e.getMessage(), null);
        }
    }

    public void toDart(String channel, o_2 call, ChannelResult callback) {
        if (dartSide != null) {
            dartSide.onCall(channel, call, callback);
        }
    }
}
